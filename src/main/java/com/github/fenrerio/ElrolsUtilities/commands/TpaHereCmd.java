/*
 * Sends a teleport request from the calling player to a named player, taking the same path as
 * TpaCmd. Only the alias-with-player form is registered. execute resolves the target and the
 * requester, checks the requester's cooldown and hands CommandDelay a CommandRunnable. When the
 * delay ends, the runnable sends the tpa_here messages and builds a TpRequest with the flag true.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.data.TpRequest;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;

public class TpaHereCmd extends _CmdBase {
	public TpaHereCmd() {
		super(ConfigValues.tpa_here_perm, ConfigValues.tpa_here_delay, ConfigValues.tpa_here_cooldown, ConfigValues.tpa_here_aliases);
	}
	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			// Each alias gets a plain entry and a "_player" entry with the same permission value.
			PermInit.add(alias+"_player", perm.get());
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \""+alias+"\" for Command \""+name+"\"");
			// The lambda calls the same execute a method reference would; there is no bare-alias
			// branch, so an argument is required.
			dispatcher.register(Commands.func_197057_a(alias).then(Commands.func_197056_a("player", EntityArgument.func_197096_c()).executes(context -> execute(context))));
		}

	}
	@Override
	protected int execute(CommandContext<CommandSource> context) {

		ServerPlayerEntity target;
		ServerPlayerEntity requester;
		try {
			// A missing target or a non-player source only prints a stack trace and returns 0,
			// without telling the sender.
			target = EntityArgument.func_197089_d(context, "player");
			requester = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			e.printStackTrace(); return 0;
		}
		// The cooldown key is the first registered alias, checked for the requester only.
		if(Methods.hasCooldown(requester, name)) return 0;

		CommandDelay.init(this, requester, new CommandRunnable(requester, target), false);
			
		return 1;
	}

	private static class CommandRunnable implements Runnable {

		ServerPlayerEntity requester;
		ServerPlayerEntity target;

		public CommandRunnable(ServerPlayerEntity requester, ServerPlayerEntity target) {
			this.requester = requester;
			this.target = target;
		}

		@Override
		public void run() {
			TextUtils.msg(requester, Msgs.tpa_here_sent(Methods.getDisplayName(target)));
			TextUtils.msg(target, Msgs.tpa_here_received(Methods.getDisplayName(requester)));
			// Differs from TpaCmd only in this true flag and the tpa_here messages. The object is
			// not kept, so its constructor must do any recording.
			new TpRequest(requester, target, true);
		}		
	}
}
