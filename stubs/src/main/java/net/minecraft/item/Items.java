// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.util.ResourceLocation;

public class Items {
    private static final Map<ResourceLocation, Item> ITEMS = new ConcurrentHashMap<>();
    private static final String[] TOOLS = {"_sword", "_pickaxe", "_axe", "_shovel", "_hoe", "_helmet", "_chestplate", "_leggings", "_boots"};

    public static final Item field_190931_a = byId("minecraft:air");
    public static final Item field_151057_cb = byId("minecraft:name_tag");
    public static final Item field_151058_ca = byId("minecraft:lead");

    // Stand-in lookup: makes and caches the item for any id; tools and armour are damageable.
    public static Item byId(String id) {
        return ITEMS.computeIfAbsent(new ResourceLocation(id), name -> {
            for (String tool : TOOLS) {
                if (name.func_110623_a().endsWith(tool)) return new Item(name, 250, 1);
            }
            return new Item(name, 0, 64);
        });
    }
}
