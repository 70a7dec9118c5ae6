// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public interface IInventory {
    int func_70302_i_();                       // size
    boolean func_191420_l();                   // isEmpty
    ItemStack func_70301_a(int slot);          // get
    ItemStack func_70298_a(int slot, int n);   // decrStackSize: split off up to n
    ItemStack func_70304_b(int slot);          // removeStackFromSlot
    void func_70299_a(int slot, ItemStack s);  // set
    void func_70296_d();                       // markDirty
    boolean func_70300_a(PlayerEntity player); // usable by
    void func_174888_l();                      // clear

    default int func_70297_j_() { return 64; }
    default boolean func_94041_b(int slot, ItemStack stack) { return true; }
    default void func_174889_b(PlayerEntity player) { }
    default void func_174886_c(PlayerEntity player) { }
}
