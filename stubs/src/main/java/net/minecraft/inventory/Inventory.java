// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> items;

    public Inventory(int size) { items = NonNullList.func_191197_a(size, ItemStack.field_190927_a); }

    @Override public int func_70302_i_() { return items.size(); }
    @Override public boolean func_191420_l() { return items.stream().allMatch(ItemStack::func_190926_b); }
    @Override public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.field_190927_a; }
    @Override public ItemStack func_70298_a(int slot, int n) { return split(this, slot, n); }

    @Override public ItemStack func_70304_b(int slot) {
        ItemStack old = func_70301_a(slot);
        func_70299_a(slot, ItemStack.field_190927_a);
        return old;
    }

    /**
     * Out-of-range slots are ignored here. Stacks are not trimmed to the 64 limit or marked dirty,
     * as Minecraft's Inventory does.
     */
    @Override public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= 0 && slot < items.size()) items.set(slot, stack);
    }

    /**
     * This does nothing here; Minecraft's version notifies registered listeners.
     */
    @Override public void func_70296_d() { }
    @Override public boolean func_70300_a(PlayerEntity player) { return true; }
    @Override public void func_174888_l() { items.replaceAll(s -> ItemStack.field_190927_a); }

    // Takes up to n items off a slot as a new stack (shared by the inventories here).
    public static ItemStack split(IInventory inv, int slot, int n) {
        ItemStack stack = inv.func_70301_a(slot);
        if (stack.func_190926_b() || n <= 0) return ItemStack.field_190927_a;
        ItemStack part = stack.func_77946_l();
        part.func_190920_e(Math.min(n, stack.func_190916_E()));
        stack.func_190918_g(part.func_190916_E());
        if (stack.func_190926_b()) inv.func_70299_a(slot, ItemStack.field_190927_a);
        inv.func_70296_d();
        return part;
    }
}
