// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

// Gson-friendly: only the four fields below. The shared EMPTY stack ignores changes.
public class ItemStack {
    private static final String NAME_KEY = "display.Name";
    public static final ItemStack field_190927_a = new ItemStack(Items.field_190931_a, 0);

    private String item;
    private int count;
    private int damage;
    private CompoundNBT tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item.getRegistryName().toString();
        this.count = count;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : Items.byId(item); }
    public boolean func_190926_b() { return this == field_190927_a || count <= 0 || Items.byId(item) == Items.field_190931_a; }
    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) {
        if (this != field_190927_a) this.count = count;
    }

    public void func_190918_g(int n) { func_190920_e(count - n); }
    public void func_190917_f(int n) { func_190920_e(count + n); }
    public int func_77976_d() { return func_77973_b().func_77639_j(); }
    /**
     * Unlike the game, an Unbreakable tag is not checked here.
     */
    public boolean func_77984_f() { return !func_190926_b() && func_77973_b().func_77612_l() > 0; }
    public boolean func_77951_h() { return func_77984_f() && damage > 0; }
    public int func_77952_i() { return damage; }

    /**
     * The game writes damage into the stack's tag under "Damage", creating the tag if needed; this
     * stub keeps it in its own field, so the tag stays null.
     */
    public void func_196085_b(int damage) {
        if (this != field_190927_a) this.damage = Math.max(0, damage);
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(Items.byId(item), count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.func_74737_b();
        return copy;
    }

    // Same item and damage.
    public boolean func_77969_a(ItemStack other) {
        return other != null && func_77973_b() == other.func_77973_b() && damage == other.damage;
    }

    public CompoundNBT func_77978_p() { return tag; }

    public void func_77982_d(CompoundNBT tag) {
        if (this != field_190927_a) this.tag = tag;
    }

    public boolean func_82837_s() { return tag != null && tag.func_74764_b(NAME_KEY); }

    // The custom name, else the item id as text.
    public ITextComponent func_200301_q() {
        if (func_82837_s()) {
            ITextComponent name = ITextComponent.Serializer.func_240643_a_(tag.func_74779_i(NAME_KEY));
            if (name != null) return name;
        }
        return new StringTextComponent(func_77973_b().getRegistryName().toString());
    }

    public void func_200302_a(ITextComponent name) {
        if (this == field_190927_a) return;
        if (tag == null) tag = new CompoundNBT();
        tag.func_74778_a(NAME_KEY, ITextComponent.Serializer.func_150696_a(name));
    }

    @Override public String toString() { return func_190916_E() + " " + func_77973_b(); }
}
