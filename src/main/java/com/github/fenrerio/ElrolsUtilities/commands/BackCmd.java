/*
 * Implements a back command that teleports a player to the location kept in their PlayerData's
 * prevLoc after the configured delay. execute rejects non-player sources, players on cooldown and
 * players without a saved location, then hands a CommandRunnable to CommandDelay; the runnable
 * teleports and sends a welcome message.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

public class BackCmd extends _CmdBase {

    public BackCmd() { super("back", ConfigValues.back_perm, ConfigValues.back_delay, ConfigValues.back_cooldown); }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + name + "\"");
        dispatcher.register(Commands.func_197057_a(this.name).requires((s) -> Methods.hasPermission(s, perm))
        .executes((c) -> {return execute(c);}));
    }

    /**
     * Each refusal returns 0 and a scheduled teleport returns 1; the cooldown check comes before
     * any data lookup.
     */
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        ServerPlayerEntity player;

        try { player = c.getSource().func_197035_h(); } catch (CommandSyntaxException e1) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }

        if(Methods.hasCooldown(player,this.name)) { return 0; }

        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

        // Checking here gives a player with no saved location the error at once instead of after
        // the delay.
        if(data.prevLoc == null) {
            TextUtils.err(player, TextValues.err.no_back_location());
            return 0;
        }

        CommandDelay.init(this, player, new CommandRunnable(player, data));
        return 1;
    }

    /**
     * Keeps the PlayerData, not the location itself, so run reads prevLoc again when it fires and
     * uses the value current at that moment.
     */
    private class CommandRunnable implements Runnable {

        PlayerData data;
        ServerPlayerEntity player;

        public CommandRunnable(ServerPlayerEntity player, PlayerData data) {
            this.data = data;
            this.player = player;
        }

        @Override
        public void run() {
            Logger.debug("Running Back Runnables");
            // The teleport happens before the message, so the player sees the welcome at the new
            // position.
            Methods.teleport(player, data.prevLoc);
            TextUtils.msg(player, TextValues.msg.welcome_back());
        }
    }
}
