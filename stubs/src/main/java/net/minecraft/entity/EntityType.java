// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.util.ResourceLocation;

// One instance per id (see byId), so == and equals agree.
public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> TYPES = new ConcurrentHashMap<>();

    public static final EntityType<LivingEntity> field_200757_aw = byId("minecraft:sheep");
    public static final EntityType<Entity> PLAYER = byId("minecraft:player");
    public static final EntityType<Entity> MINECART = byId("minecraft:minecart");
    public static final EntityType<Entity> ITEM = byId("minecraft:item");
    public static final EntityType<Entity> TNT = byId("minecraft:tnt");
    public static final EntityType<Entity> LIGHTNING_BOLT = byId("minecraft:lightning_bolt");

    private final ResourceLocation name;

    private EntityType(ResourceLocation name) { this.name = name; }

    // Stand-in lookup: makes and caches the type for any id.
    @SuppressWarnings("unchecked")
    public static <T extends Entity> EntityType<T> byId(String id) {
        return (EntityType<T>) TYPES.computeIfAbsent(new ResourceLocation(id), EntityType::new);
    }

    public ResourceLocation getRegistryName() { return name; }

    @Override public String toString() { return name.toString(); }
}
