// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

// One instance per id (see Items.byId), so == and equals agree.
public class Item {
    private final ResourceLocation name;
    private final int maxDamage;
    private final int maxStackSize;

    Item(ResourceLocation name, int maxDamage, int maxStackSize) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.maxStackSize = maxStackSize;
    }

    public ResourceLocation getRegistryName() { return name; }
    public int func_77612_l() { return maxDamage; }
    public int func_77639_j() { return maxStackSize; }

    @Override public String toString() { return name.toString(); }
}
