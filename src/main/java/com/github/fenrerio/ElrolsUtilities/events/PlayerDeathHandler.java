/*
 * When a player dies and ConfigValues.back_enable_on_death is set, stores the player's current
 * location as prevLoc in their server data.
 */
package com.github.fenrerio.ElrolsUtilities.events;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PlayerDeathHandler {
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity && ConfigValues.back_enable_on_death) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
            // This overwrites any earlier prevLoc, so only the latest death location is kept.
            data.prevLoc = Methods.getPlayerLocation(player);
        }
    }
}
