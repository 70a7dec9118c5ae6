/*
 * Registers /rtpfar, which teleports the calling player through Methods.randomTeleport with the
 * bounds 5000 and 10000. A call passes the player check and the cooldown check. Then the first use
 * per player only shows rtp_warning and sets hasBeenRtpWarned. Later calls queue a CommandRunnable
 * with CommandDelay, and that runnable does the teleport.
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

public class RtpFarCmd extends _CmdBase {

    public RtpFarCmd() {
        super("rtpfar", ConfigValues.rtpfar_perm, ConfigValues.rtpfar_delay, ConfigValues.rtpfar_cooldown);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + name + "\"");
        dispatcher.register((LiteralArgumentBuilder<CommandSource>)
                Commands.func_197057_a(name) // Base Command
                        .requires((source) -> Methods.hasPermission(source, ConfigValues.rtpfar_perm)) // Permissions
                        .executes(c -> execute(c)) // Executes Code
        );
    }

    // /rtpfar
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

        // Cooldown comes before the warning, so a player on cooldown is not warned and the flag
        // stays unset.
        if (Methods.hasCooldown(player, name)) {
            return 0;
        }

        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

        // hasBeenRtpWarned lives on the player's PlayerData and is read by rtp, rtpnear and rtpfar
        // alike, so a warning from any one of them lets the next call of another go ahead.
        if(!data.hasBeenRtpWarned) {
            TextUtils.err(player, TextValues.err.rtp_warning());
            data.hasBeenRtpWarned = true;
            // Returns 1 without scheduling a teleport; the player has to issue the command again
            // to be moved.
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

        @Override
        public void run() {
            // Passes 5000 and 10000 as the two bounds; rtpnear passes 100 and 1000 to the same
            // method.
            Methods.randomTeleport(player, 5000, 10000);
        }

    }
}
