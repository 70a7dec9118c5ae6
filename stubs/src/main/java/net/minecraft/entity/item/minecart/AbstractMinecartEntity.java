// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity.item.minecart;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AbstractMinecartEntity extends Entity {
    protected AbstractMinecartEntity(EntityType<?> type, World world, double x, double y, double z) {
        super(type, world);
        func_70107_b(x, y, z);
    }
}
