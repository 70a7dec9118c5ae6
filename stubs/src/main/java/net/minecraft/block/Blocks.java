// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.block;

public class Blocks {
    public static final Block field_150350_a = new Block("minecraft:air");
    public static final Block field_196658_i = new Block("minecraft:grass_block");
    public static final Block field_150486_ae = new Block("minecraft:chest");
    public static final Block field_150472_an = new Block("minecraft:oak_sign");
    public static final Block field_150477_bB = new Block("minecraft:ender_chest");
}
