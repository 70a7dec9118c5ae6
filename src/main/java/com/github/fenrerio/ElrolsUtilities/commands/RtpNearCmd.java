/*
 * Sends the player to a random spot in the near range after a delay, but only from the second use
 * on. execute rejects non-players and players on cooldown, then checks hasBeenRtpWarned on the
 * player's PlayerData from Main.serverData. A first call only warns and sets that flag. Later
 * calls hand a CommandRunnable to CommandDelay, and the runnable calls Methods.randomTeleport with
 * the near bounds.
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

public class RtpNearCmd extends _CmdBase {
	public RtpNearCmd ()
    {
        super(ConfigValues.rtpnear_perm,ConfigValues.rtpnear_delay,ConfigValues.rtpnear_cooldown,ConfigValues.rtpnear_aliases);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        for(String alias : aliases) {
            PermInit.add(alias, perm.get());
            if (name.isEmpty())
                name = alias;
            Logger.debug("Registering Alias \""+alias+"\" for Command \""+ name +"\"");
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

        // The cooldown check comes before the warning, so a player still on cooldown is neither
        // warned nor teleported.
        if(Methods.hasCooldown(player, name)) return 0;

        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
        // The same flag is read and set by RtpFarCmd, so a warning from either command is shown
        // only once in total.
        if(!data.hasBeenRtpWarned) {
            TextUtils.err(player, Errs.rtp_warning());
            data.hasBeenRtpWarned = true;
            // Returns 1 as a success even though nothing is scheduled on this first call.
            return 1;
        }
        // The runnable holds the player object, so the teleport applies to that player when the
        // delay ends.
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
            // rtpnear_min and rtpnear_max bound this teleport, while RtpFarCmd uses rtp_max and
            // rtpfar_max in the same slots.
            Methods.randomTeleport(player, ConfigValues.rtpnear_min, ConfigValues.rtpnear_max);
        }
    
    }

}
