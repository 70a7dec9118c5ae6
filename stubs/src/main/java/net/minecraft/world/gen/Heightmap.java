// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type { WORLD_SURFACE, MOTION_BLOCKING }
}
