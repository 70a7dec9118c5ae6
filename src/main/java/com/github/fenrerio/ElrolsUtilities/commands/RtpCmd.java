/*
 * Registers /rtp, which teleports the calling player through Methods.randomTeleport with bounds
 * taken from ModInfo.Constants. The flow matches rtpnear and rtpfar: player check, then cooldown
 * check. Then comes a one-time rtp_warning kept in PlayerData.hasBeenRtpWarned, and only a later
 * call queues a CommandRunnable with CommandDelay to do the teleport.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.ModInfo;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

//TODO Write Javadocs

public class RtpCmd extends _CmdBase {

    public RtpCmd() {
        super("rtp", ConfigValues.rtp_perm, ConfigValues.rtp_delay, ConfigValues.rtp_cooldown);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + name + "\"");
        // No cast is applied here; the literal builder is passed straight to the dispatcher.
        dispatcher.register(
                Commands.func_197057_a(name) // Base Command
                        .requires((source) -> Methods.hasPermission(source, ConfigValues.rtp_perm)) // Permissions
                        .executes(c -> execute(c)) // Executes Code
        );
    }

    // /rtp
    // base command
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        ServerPlayerEntity player;
        try {
            player = c.getSource().func_197035_h();
        } catch (CommandSyntaxException e) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }

        // A player on cooldown returns 0 before the warning flag is read or changed.
        if (Methods.hasCooldown(player, name)) {
            return 0;
        }

        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

        // Shared with rtpnear and rtpfar, so a player already warned by one of them skips straight
        // to the teleport here.
        if(!data.hasBeenRtpWarned) {
            TextUtils.err(player, TextValues.err.rtp_warning());
            data.hasBeenRtpWarned = true;
            // The first call only warns and returns 1; a second /rtp is needed to be teleported.
            return 1;
        }

        CommandDelay.init(this, player, new CommandRunnable(player));
        return 1;
    }

    private class CommandRunnable implements Runnable {

        ServerPlayerEntity player;

        public CommandRunnable(ServerPlayerEntity player) {
            this.player = player;
        }

        /**
         * The bounds are read from RTP_Short_Range and RTP_Med_Range rather than written as
         * literals, so editing those constants moves this command's range.
         */
        @Override
        public void run() {
            // From the short to the medium range, 1000 to 5000. By default rtpnear covers 100 to 1000
            // and rtpfar 5000 to 10000, so the three ranges meet end to end.
            Methods.randomTeleport(player, ModInfo.Constants.RTP_Short_Range, ModInfo.Constants.RTP_Med_Range);
        }

    }
}
