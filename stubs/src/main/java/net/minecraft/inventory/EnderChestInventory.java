// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.EnderChestTileEntity;

// A player's 27-slot ender chest; the chest it is bound to only matters for animations in the game.
public class EnderChestInventory extends Inventory {
    private EnderChestTileEntity chest;

    public EnderChestInventory() { super(27); }

    public void func_146031_a(EnderChestTileEntity chest) { this.chest = chest; }

    @Override public void func_174889_b(PlayerEntity player) { }
}
