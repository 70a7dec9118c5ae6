// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSource {
    public static final DamageSource field_76377_j = new DamageSource("generic", null);

    private final String type;
    private final Entity attacker;

    private DamageSource(String type, Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    // A player's attack.
    public static DamageSource func_76365_a(PlayerEntity player) { return new DamageSource("player", player); }

    /**
     * Unlike the game's DamageSource, which keeps Object's toString, this prints the type and any
     * attacker's name.
     */
    @Override public String toString() { return attacker == null ? type : type + " by " + attacker.func_200200_C_().getString(); }
}
