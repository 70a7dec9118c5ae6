// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity.item.minecart;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class MinecartEntity extends AbstractMinecartEntity {
    public MinecartEntity(World world, double x, double y, double z) { super(EntityType.MINECART, world, x, y, z); }
}
