// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.tileentity;

// An ender chest block; the items live in each player's EnderChestInventory.
public class EnderChestTileEntity extends TileEntity { }
