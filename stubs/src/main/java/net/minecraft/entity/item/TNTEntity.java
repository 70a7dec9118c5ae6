// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

// Primed TNT; the stand-in keeps it in the world and never explodes it.
public class TNTEntity extends Entity {
    private final LivingEntity igniter;
    private int fuse = 80;

    public TNTEntity(World world, double x, double y, double z, LivingEntity igniter) {
        super(EntityType.TNT, world);
        func_70107_b(x, y, z);
        this.igniter = igniter;
    }

    public void func_184534_a(int fuse) { this.fuse = fuse; }
    public int func_184536_l() { return fuse; }
}
