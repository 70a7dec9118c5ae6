// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.world.World;

public class LivingEntity extends Entity {
    public LivingEntity(EntityType<?> type, World world) { super(type, world); }

    protected LivingEntity(EntityType<?> type, World world, UUID uuid) { super(type, world, uuid); }
}
