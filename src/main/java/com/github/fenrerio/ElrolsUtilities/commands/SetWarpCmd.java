/*
 * Saves the player's current location as a named warp in Main.serverData after the configured
 * delay. register attaches a required "name" string argument under each alias, and execute
 * validates the name, the source, the cooldown and the presence of Main.serverData in that order.
 * Once these pass, execute schedules a CommandRunnable through CommandDelay. The runnable stores
 * the location with addWarp and confirms with set_warp.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

public class SetWarpCmd extends _CmdBase {
	
	public SetWarpCmd ()
    {
        super(ConfigValues.setwarp_perm,ConfigValues.setwarp_delay,ConfigValues.setwarp_cooldown,ConfigValues.setwarp_aliases);
    }
    
    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        for(String alias : aliases) {
            PermInit.add(alias, perm.get());
            // The argument gets its own node under the command's own permission, not a separate
            // setting.
            PermInit.add(alias+"_name", perm.get());
            if (name.isEmpty())
                name = alias;
            Logger.debug("Registering Alias \""+alias+"\" for Command \""+ name +"\"");
            // Only the argument node executes, so typing the bare alias runs nothing here, and
            // brigadier reports it as incomplete.
            dispatcher.register(
                    Commands.func_197057_a(alias)
                            .then(Commands.func_197056_a("name", StringArgumentType.string()).executes(c -> execute(c)))
            );
        }
    }

    @Override
	protected int execute(CommandContext<CommandSource> context) {
		// StringArgumentType.string() accepts one word or a quoted string, so the empty case below
		// arises from a quoted empty argument "".
		String warp = StringArgumentType.getString(context, "name");
		if(warp.isEmpty()) {
			TextUtils.err(context, Errs.no_warp_name());
			return 0;
		}
		ServerPlayerEntity player;
		try {
			player = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			TextUtils.err(context, Errs.not_player());
			return 0;
		}
		if(Methods.hasCooldown(player, name)) return 0;
		// Checked before scheduling because the runnable writes into Main.serverData after the
		// delay, and a null here returns 0 with only a log line.
		if(Main.serverData==null) {
			Logger.err("Server Data was null");
			return 0;
		}
	
		CommandDelay.init(this, player, new CommandRunnable(player, warp), false);
		return 1;
	}
	
	private static class CommandRunnable implements Runnable {
		
		ServerPlayerEntity player;
		String warp;
		public CommandRunnable(ServerPlayerEntity player, String warp) {
			this.player = player;
			this.warp = warp;
		}
		
		@Override
		public void run() {
			// The location is read when the runnable runs, so the warp marks where the player
			// stands after the delay, not where the command was typed.
			Main.serverData.addWarp(warp, Methods.getPlayerLocation(player));
			TextUtils.msg(player, Msgs.set_warp(warp));
		}
		
	}
}
