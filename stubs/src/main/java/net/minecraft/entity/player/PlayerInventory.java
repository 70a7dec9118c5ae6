// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity.player;

import java.util.Objects;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

// Slots 0-35 main (0-8 hotbar), 36-39 armour, 40 offhand.
public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) { field_70458_d = player; }

    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    // Merges into equal stacks, then fills empty main slots; the stack passed in shrinks by what fit.
    public boolean func_70441_c(ItemStack stack) {
        // Minecraft also tries the selected hotbar slot and the offhand before other slots, and
        // handles damaged items separately; here only main slots are tried, in index order.
        if (stack.func_190926_b()) return false;
        for (ItemStack have : field_70462_a) {
            if (have.func_190926_b() || !have.func_77969_a(stack) || !Objects.equals(have.func_77978_p(), stack.func_77978_p())) continue;
            int move = Math.min(stack.func_190916_E(), Math.min(have.func_77976_d(), func_70297_j_()) - have.func_190916_E());
            if (move <= 0) continue;
            have.func_190917_f(move);
            stack.func_190918_g(move);
            if (stack.func_190926_b()) return true;
        }
        for (int i = 0; i < field_70462_a.size(); i++) {
            if (!field_70462_a.get(i).func_190926_b()) continue;
            field_70462_a.set(i, stack.func_77946_l());
            stack.func_190920_e(0);
            return true;
        }
        return false;
    }

    private NonNullList<ItemStack> list(int slot) { return slot < 36 ? field_70462_a : slot < 40 ? field_70460_b : field_184439_c; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override public int func_70302_i_() { return 41; }

    @Override public boolean func_191420_l() {
        for (int i = 0; i < 41; i++) if (!func_70301_a(i).func_190926_b()) return false;
        return true;
    }

    @Override public ItemStack func_70301_a(int slot) { return slot >= 0 && slot < 41 ? list(slot).get(index(slot)) : ItemStack.field_190927_a; }
    @Override public ItemStack func_70298_a(int slot, int n) { return Inventory.split(this, slot, n); }

    @Override public ItemStack func_70304_b(int slot) {
        ItemStack old = func_70301_a(slot);
        func_70299_a(slot, ItemStack.field_190927_a);
        return old;
    }

    @Override public void func_70299_a(int slot, ItemStack stack) {
        if (slot >= 0 && slot < 41) list(slot).set(index(slot), stack);
    }

    /**
     * This does nothing here; Minecraft counts each change.
     */
    @Override public void func_70296_d() { }
    /**
     * This is always true here; Minecraft refuses once the owning player is removed or is more
     * than 8 blocks away.
     */
    @Override public boolean func_70300_a(PlayerEntity player) { return true; }

    @Override public void func_174888_l() {
        for (int i = 0; i < 41; i++) func_70299_a(i, ItemStack.field_190927_a);
    }
}
