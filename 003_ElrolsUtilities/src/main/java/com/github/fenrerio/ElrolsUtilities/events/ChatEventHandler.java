package com.github.fenrerio.ElrolsUtilities.events;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Rebuilds each chat line as the rank prefix, then the sender's name, then the message.
 */
public class ChatEventHandler {

    /**
     * Highest priority runs this before lower-priority listeners, so they see the rebuilt
     * component and may still replace it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onPlayerChat(ServerChatEvent event) {

        ServerPlayerEntity player = event.getPlayer();
        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
        Rank rank = data.getDomRank();
        // Starts from an empty component so an empty prefix adds nothing before the name.
        ITextComponent text = new StringTextComponent("");
        if (!rank.prefix.isEmpty()) {
            String prefix = TextUtils.formatString(rank.prefix);
            // RESET stops the prefix's formatting from running on into the name and message.
            text.func_150258_a(prefix + TextFormatting.RESET + " ");
        }

        text.func_150258_a(event.getUsername() + ": ");

        if (ConfigValues.color_chat_enable) {
            // Formatting codes in the message are applied only when color chat is enabled and the
            // sender holds the configured permission.
            if (Methods.hasPermission(player.func_195051_bN(), ConfigValues.color_chat_perm)) {
                Logger.debug("Color chat enabled");
                text.func_150258_a(TextUtils.formatString(event.getMessage()));
            } else {
                Logger.debug("Doesnt have permission to use color chat");
                // Without the permission the message is appended unformatted.
                text.func_150258_a(event.getMessage());
            }
        } else {
            Logger.debug("Color chat disabled");
            text.func_150258_a(event.getMessage());
        }

        event.setComponent(text);
    }
}
