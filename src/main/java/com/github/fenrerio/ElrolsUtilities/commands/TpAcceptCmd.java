/*
 * Accepts the pending teleport request held in the calling player's PlayerData. execute checks
 * that the caller is a player, that it has no cooldown under the command name and that a request
 * is stored. It then gives CommandDelay a TpAcceptRunnable, which calls accept on that request
 * once the delay ends.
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

public class TpAcceptCmd extends _CmdBase {
	
	public TpAcceptCmd() {
		super(ConfigValues.tpa_accept_perm, ConfigValues.tpa_accept_delay, ConfigValues.tpa_accept_cooldown, ConfigValues.tpa_accept_aliases);
	}
	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \""+alias+"\" for Command \""+name+"\"");
			// Only the bare alias is registered, so the command takes no arguments.
			dispatcher.register(Commands.func_197057_a(alias).executes(this::execute));
		}
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {

		ServerPlayerEntity player;
		try { player = context.getSource().func_197035_h(); } catch (CommandSyntaxException e) {
			// A non-player source only leaves a stack trace in the log; no message reaches it.
			e.printStackTrace(); return 0;
		}
		if(Methods.hasCooldown(player, name)) return 0;
			
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
			
		// Checked before scheduling, so a player with nothing pending gets the no_pending_tpa
		// error at once instead of after the delay.
		if(data.tpRequest == null) {
			TextUtils.err(player, Errs.no_pending_tpa());
			return 0;
		}

		CommandDelay.init(this, player, new TpAcceptRunnable(data), false);
			
		return 1;
	}
	
	private static class TpAcceptRunnable implements Runnable {
		
		/**
		 * Holds the PlayerData rather than the request, so run reads tpRequest when the delay ends
		 * and acts on whatever request is stored at that moment.
		 */
		PlayerData data;
		
		public TpAcceptRunnable(PlayerData data) {
			this.data = data;
		}

		@Override
		public void run() {
			data.tpRequest.accept();
		}
	}
		
}
