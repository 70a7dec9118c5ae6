// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
    private World world;
    private BlockPos pos = new BlockPos(0, 0, 0);

    public World func_145831_w() { return world; }
    public void func_145834_a(World world) { this.world = world; }
    public BlockPos func_174877_v() { return pos; }
    public void func_174878_a(BlockPos pos) { this.pos = pos; }
    public void func_70296_d() { }

    // write: the position into the tag, which is returned.
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        tag.func_74768_a("x", pos.func_177958_n());
        tag.func_74768_a("y", pos.func_177956_o());
        tag.func_74768_a("z", pos.func_177952_p());
        return tag;
    }
}
