// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class LightningBoltEntity extends Entity {
    private final boolean effectOnly;

    public LightningBoltEntity(World world, double x, double y, double z, boolean effectOnly) {
        super(EntityType.LIGHTNING_BOLT, world);
        func_70107_b(x, y, z);
        this.effectOnly = effectOnly;
    }
}
