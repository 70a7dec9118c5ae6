package com.github.fenrerio.ElrolsUtilities.events;

import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Rebuilds each chat line as the rank prefix, then the sender's name and suffix, then the message.
 */
public class ChatEventHandler {

    /**
     * Highest priority runs this before lower-priority listeners, so they see the rebuilt
     * component and may still replace it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPlayerChat(ServerChatEvent event) {

        ServerPlayerEntity player = event.getPlayer();
        event.setComponent(TextUtils.formatChat(player, event.getMessage()));
    }
}
