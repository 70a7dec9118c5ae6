// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;

public class Block {
    private final ResourceLocation name;
    private final BlockState defaultState = new BlockState(this);

    public Block(String id) { name = new ResourceLocation(id); }

    public ResourceLocation getRegistryName() { return name; }

    // getDefaultState
    public BlockState func_176223_P() { return defaultState; }

    @Override public String toString() { return name.toString(); }
}
