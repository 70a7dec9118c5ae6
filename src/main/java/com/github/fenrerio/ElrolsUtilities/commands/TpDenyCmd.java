/*
 * Denies the pending teleport request held in the calling player's PlayerData. execute checks that
 * the caller is a player, that it has no cooldown under the command name and that a request is
 * stored. It then gives CommandDelay a CommandRunnable, which calls deny on that request once the
 * delay ends.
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

public class TpDenyCmd extends _CmdBase {

	public TpDenyCmd() {
		super(ConfigValues.tpa_deny_perm, ConfigValues.tpa_deny_delay, ConfigValues.tpa_deny_cooldown, ConfigValues.tpa_deny_aliases);
	}
	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \""+alias+"\" for Command \""+name+"\"");
			// Only the bare alias is registered; there is no argument branch.
			dispatcher.register(Commands.func_197057_a(alias).executes(this::execute));
		}
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {

		ServerPlayerEntity player;
		try { player = context.getSource().func_197035_h(); } catch (CommandSyntaxException e) {
			// A non-player source only prints a stack trace and returns 0, with no message to the
			// sender.
			e.printStackTrace(); return 0;
		}
		if(Methods.hasCooldown(player, name)) return 0;
			
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
			
		// A missing request is reported right away, before any delay starts, and nothing is
		// scheduled.
		if(data.tpRequest == null) {
			TextUtils.err(player, Errs.no_pending_tpa());
			return 0;
		}

		CommandDelay.init(this, player, new CommandRunnable(data), false);
			
		return 1;
	}
	
	private static class CommandRunnable implements Runnable {

		/**
		 * The runnable keeps the PlayerData, so tpRequest is read again at run time and deny
		 * applies to the request stored when the delay ends.
		 */
		PlayerData data;
		
		public CommandRunnable(PlayerData data) {
			this.data = data;
		}

		@Override
		public void run() {
			data.tpRequest.deny();
		}
	}
	
}
