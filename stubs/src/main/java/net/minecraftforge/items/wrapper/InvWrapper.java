// Stand-in for Forge's InvWrapper (not the real library): only what ElrolsUtilities calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

// IItemHandler view of an IInventory's slots.
public class InvWrapper implements IItemHandler {
    private final IInventory inv;

    public InvWrapper(IInventory inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() {
        return inv.func_70302_i_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.func_70301_a(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b() || !isItemValid(slot, stack)) {
            return stack;
        }
        ItemStack existing = inv.func_70301_a(slot);
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
        int room;
        if (existing.func_190926_b()) {
            room = limit;
        } else if (existing.func_77969_a(stack)) {
            room = limit - existing.func_190916_E();
        } else {
            return stack;
        }
        int moved = Math.min(Math.max(room, 0), stack.func_190916_E());
        if (moved == 0) {
            return stack;
        }
        if (!simulate) {
            ItemStack now;
            if (existing.func_190926_b()) {
                now = stack.func_77946_l();
                now.func_190920_e(moved);
            } else {
                now = existing.func_77946_l();
                now.func_190917_f(moved);
            }
            inv.func_70299_a(slot, now);
            inv.func_70296_d();
        }
        if (moved == stack.func_190916_E()) {
            return ItemStack.field_190927_a;
        }
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(moved);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = inv.func_70301_a(slot);
        if (amount <= 0 || existing.func_190926_b()) {
            return ItemStack.field_190927_a;
        }
        int taken = Math.min(amount, existing.func_190916_E());
        ItemStack out = existing.func_77946_l();
        out.func_190920_e(taken);
        // The stub rewrites the slot directly, while Forge's InvWrapper removes items through the
        // inventory's decrStackSize, so inventories that override that method behave differently
        // here.
        if (!simulate) {
            if (taken == existing.func_190916_E()) {
                inv.func_70299_a(slot, ItemStack.field_190927_a);
            } else {
                ItemStack left = existing.func_77946_l();
                left.func_190918_g(taken);
                inv.func_70299_a(slot, left);
            }
            inv.func_70296_d();
        }
        return out;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.func_70297_j_();
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return inv.func_94041_b(slot, stack);
    }
}
