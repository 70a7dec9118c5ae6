// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.UUID;

// A flat tag: every value is kept as a string (Gson-friendly: one field).
public class CompoundNBT {
    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public String func_74779_i(String key) { return map.getOrDefault(key, ""); }
    public void func_74778_a(String key, String value) { map.put(key, value); }
    public void func_74768_a(String key, int value) { map.put(key, Integer.toString(value)); }

    public int func_74762_e(String key) {
        try {
            return Integer.parseInt(map.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void func_186854_a(String key, UUID id) { map.put(key, id.toString()); }

    // As in the game, an id that is not there reads as all zeros.
    public UUID func_186857_a(String key) {
        try {
            return map.containsKey(key) ? UUID.fromString(map.get(key)) : new UUID(0, 0);
        } catch (IllegalArgumentException e) {
            return new UUID(0, 0);
        }
    }

    public boolean func_186855_b(String key) { return map.containsKey(key); }

    // copy
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        copy.map.putAll(map);
        return copy;
    }

    public boolean func_74764_b(String key) { return map.containsKey(key); }
    public void func_82580_o(String key) { map.remove(key); }

    @Override public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        map.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
}
