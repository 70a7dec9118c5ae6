// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util;

// A typed name (here only the three dimension keys); Gson-friendly: one field.
public class RegistryKey<T> {
    private final ResourceLocation location;

    public RegistryKey(ResourceLocation location) { this.location = location; }

    public ResourceLocation func_240901_a_() { return location; }
    // Stand-in extra: the mod reads a dimension key's name this way.
    public ResourceLocation getRegistryName() { return location; }

    @Override public String toString() { return location.toString(); }
    @Override public boolean equals(Object o) { return o instanceof RegistryKey && ((RegistryKey<?>) o).location.equals(location); }
    @Override public int hashCode() { return location.hashCode(); }
}
