// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;

// A 27-slot chest.
public class ChestTileEntity extends TileEntity implements IInventory {
    private final Inventory items = new Inventory(27);

    @Override public int func_70302_i_() { return items.func_70302_i_(); }
    @Override public boolean func_191420_l() { return items.func_191420_l(); }
    @Override public ItemStack func_70301_a(int slot) { return items.func_70301_a(slot); }
    @Override public ItemStack func_70298_a(int slot, int n) { return Inventory.split(this, slot, n); }
    @Override public ItemStack func_70304_b(int slot) { return items.func_70304_b(slot); }
    @Override public void func_70299_a(int slot, ItemStack stack) { items.func_70299_a(slot, stack); }
    @Override public void func_70296_d() { }
    /**
     * Always true in this stub; Minecraft's chest also requires the tile still in place and the
     * player within reach.
     */
    @Override public boolean func_70300_a(PlayerEntity player) { return true; }
    @Override public void func_174888_l() { items.func_174888_l(); }
}
