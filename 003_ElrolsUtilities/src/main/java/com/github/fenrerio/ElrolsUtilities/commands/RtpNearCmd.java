/*
 * Registers /rtpnear, which teleports the calling player through Methods.randomTeleport with the
 * bounds 100 and 1000. After the player and cooldown checks, a player whose hasBeenRtpWarned flag
 * is still false only receives rtp_warning and has the flag set. Any later call queues a
 * CommandRunnable with CommandDelay, and that runnable performs the teleport.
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
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

//TODO Write Javadocs

public class RtpNearCmd extends _CmdBase {

    public RtpNearCmd() {
        super("rtpnear", ConfigValues.rtpnear_perm, ConfigValues.rtpnear_delay, ConfigValues.rtpnear_cooldown);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + name + "\"");
        dispatcher.register((LiteralArgumentBuilder<CommandSource>)
                Commands.func_197057_a(name) // Base Command
                        .requires((source) -> Methods.hasPermission(source, ConfigValues.rtpnear_perm)) // Permissions
                        .executes(c -> execute(c)) // Executes Code
        );
    }

    // /rtpnear
    // base command
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        ServerPlayerEntity player;
        try {
            player = c.getSource().func_197035_h();
        } catch (CommandSyntaxException e) {
            TextUtils.msg(c, TextValues.err.not_player());
            return 0;
        }

        // Because this check comes first, a player on cooldown gets neither the warning nor a
        // teleport, and the flag does not change.
        if (Methods.hasCooldown(player, name)) {
            return 0;
        }

        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

        // The flag is the one also used by rtp and rtpfar, so one warning from any of the three
        // counts for all of them.
        if(!data.hasBeenRtpWarned) {
            TextUtils.err(player, TextValues.err.rtp_warning());
            data.hasBeenRtpWarned = true;
            // The warning call counts as a success (1) even though nothing is teleported or
            // queued.
            return 1;
        }

        // The teleport runs later through CommandDelay, not during this call.
        CommandDelay.init(this, player, new CommandRunnable(player));
        return 1;
    }

    private class CommandRunnable implements Runnable {

        ServerPlayerEntity player;

        public CommandRunnable(ServerPlayerEntity player) {
            this.player = player;
        }

        @Override
        public void run() {
            // 100 and 1000 are the smallest literal bounds passed to randomTeleport among these
            // commands; rtpfar passes 5000 and 10000.
            Methods.randomTeleport(player, 100, 1000);
        }

    }
}
