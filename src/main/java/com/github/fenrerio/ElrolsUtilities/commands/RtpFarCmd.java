/*
 * Sends the player to a random spot in the far range after a delay, but only from the second use
 * on. execute rejects non-players and players on cooldown, then reads hasBeenRtpWarned from the
 * player's PlayerData in Main.serverData. A first call only sends rtp_warning and sets the flag.
 * Later calls pass a CommandRunnable to CommandDelay with true, and the runnable calls
 * Methods.randomTeleport.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

public class RtpFarCmd extends _CmdBase {
	public RtpFarCmd ()
    {
        super(ConfigValues.rtpfar_perm,ConfigValues.rtpfar_delay,ConfigValues.rtpfar_cooldown,ConfigValues.rtpfar_aliases);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        for(String alias : aliases) {
            PermInit.add(alias, perm.get());
            if (name.isEmpty())
                name = alias;
            Logger.debug("Registering Alias \"" + alias + "\" for Command \"" + name + "\"");
            dispatcher.register(
                    Commands.func_197057_a(alias)
                            .executes(this::execute)
            );
        }
    }

    @Override
    protected int execute(CommandContext<CommandSource> context) {
        ServerPlayerEntity player;
        try {
            player = context.getSource().func_197035_h();
        } catch (CommandSyntaxException e) {
            TextUtils.msg(context, Errs.not_player());
            return 0;
        }

        // The cooldown is checked before the warning, so a player on cooldown is neither warned
        // nor moved.
        if(Methods.hasCooldown(player, name))
            return 0;

        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
        // the first use only shows the warning
        if(!data.hasBeenRtpWarned) {
            TextUtils.err(player, Errs.rtp_warning());
            // RtpNearCmd reads and sets the same field on PlayerData fetched the same way, so a
            // warning from either command covers both.
            data.hasBeenRtpWarned = true;
            // Returns 1 so the warning counts as success, though no delay or teleport is
            // scheduled.
            return 1;
        }
        // The flag is true here and in RtpNearCmd, while the rank, repair and warp commands pass
        // false.
        CommandDelay.init(this, player, new CommandRunnable(player), true);

        return 1;
    }

    private static class CommandRunnable implements Runnable {
        
        ServerPlayerEntity player;
        public CommandRunnable(ServerPlayerEntity player) {
            this.player = player;
        }
        
        @Override
        public void run() {
            // Pairs the shared rtp_max with rtpfar_max, in the argument slots where RtpNearCmd
            // passes rtpnear_min and rtpnear_max.
            Methods.randomTeleport(player, ConfigValues.rtp_max, ConfigValues.rtpfar_max);
        }
    
    }
    
}
