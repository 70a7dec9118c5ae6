// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.block;

public class BlockState {
    private final Block block;

    BlockState(Block block) { this.block = block; }

    public Block func_177230_c() { return block; }

    @Override public String toString() { return block.toString(); }
}
