/*
 * On login, looks up the player's data by UUID in Main.serverData, calls update on it, and then
 * logs a debug line with the player's name.
 */
package com.github.fenrerio.ElrolsUtilities.events;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;

import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class OnPlayerJoinHandler {
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Main.serverData.getPlayerData(event.getPlayer().func_110124_au()).update();
        Logger.debug("Updating Player " + event.getPlayer().func_200200_C_() + "'s Data");
    }
}
