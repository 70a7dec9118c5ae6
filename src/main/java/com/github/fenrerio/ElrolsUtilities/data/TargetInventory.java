/*
 * Presents a player's field_71071_by as a 45-slot inventory, translating each slot number through
 * getSlot. Slots 0-3 map in reverse onto 39-36, slot 8 goes to 40, 9-35 pass through and 36-44
 * drop to 0-8. Slots 4-7 and numbers outside 0-44 are rejected: reads return
 * ItemStack.field_190927_a, writes are ignored and the check method returns false. Accepted calls
 * forward to field_71071_by, and a set also runs func_70296_d, which reaches field_71070_bA as
 * well.
 */
package com.github.fenrerio.ElrolsUtilities.data;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class TargetInventory implements IInventory {
    public final ServerPlayerEntity player;

    public TargetInventory(ServerPlayerEntity player){
        this.player = player;
    }

    @Override
    public int func_70302_i_() {
        // Covers slot numbers 0 to 44, the full range getSlot translates.
        return 45;
    }

    public boolean func_191420_l() {
        return this.player.field_71071_by.func_191420_l();
    }

    // Slots 4-7 have no matching player inventory slot
    public boolean isInvalidSlot(int i) {
        return i >= 4 && i < 8;
    }

    public int getSlot(int i) {
        // Slot 8 maps to the offhand (shield) slot
        if (i == 8) {
            return 40;
        } else if (i >= 0 && i <= 3) {
            // Armor Slots are 39-36
            return 39 - i;
        } else if (i >= 9 && i <= 35) {
            // Main inventory slots
            return i;
        } else if (i >= 36 && i <= 44) {
            // Hotbar slots
            return i - 36;
        }
        // Reached for negative numbers, 4-7 and anything from 45 up.
        return -1;
    }

    public ItemStack func_70301_a(int slot) {
        if (isInvalidSlot(slot)) {
            return ItemStack.field_190927_a;
        }
        int i = getSlot(slot);
        if (i == -1) {
            return ItemStack.field_190927_a;
        }
        return this.player.field_71071_by.func_70301_a(i);
    }

    public ItemStack func_70298_a(int slot, int amt) {
        if (isInvalidSlot(slot)) {
            return ItemStack.field_190927_a;
        }
        int i = getSlot(slot);
        if (i == -1) {
            return ItemStack.field_190927_a;
        }
        return this.player.field_71071_by.func_70298_a(i, amt);
    }

    public ItemStack func_70304_b(int slot) {
        if (isInvalidSlot(slot)) {
            return ItemStack.field_190927_a;
        }
        int i = getSlot(slot);
        if (i == -1) {
            return ItemStack.field_190927_a;
        }
        return this.player.field_71071_by.func_70304_b(i);
    }

    public void func_70299_a(int slot, ItemStack stack) {
        if (isInvalidSlot(slot)) {
            return;
        }
        int i = getSlot(slot);
        if (i == -1) {
            return;
        }
        this.player.field_71071_by.func_70299_a(i, stack);
        // Passes the change on to field_71070_bA as well as the inventory itself, through
        // func_70296_d.
        this.func_70296_d();
    }

    public int func_70297_j_() {
        return this.player.field_71071_by.func_70297_j_();
    }

    public void func_70296_d() {
        this.player.field_71071_by.func_70296_d();
        this.player.field_71070_bA.func_75142_b();
    }

    public boolean func_70300_a(PlayerEntity player) {
        // Any player passes this check, whoever the viewer is.
        return true;
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        if (isInvalidSlot(slot)) {
            return false;
        }
        int i = getSlot(slot);
        if (i == -1) {
            return false;
        }
        return this.player.field_71071_by.func_94041_b(i, stack);
    }

    public void func_174888_l() {
        this.player.field_71071_by.func_174888_l();
    }
}
