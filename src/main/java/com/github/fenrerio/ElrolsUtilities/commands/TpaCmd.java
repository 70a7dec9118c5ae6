/*
 * Sends a teleport request from the calling player to a named player. Only the alias-with-player
 * form is registered, so the bare alias never reaches execute. execute resolves the target and the
 * requester, checks the requester's cooldown and gives CommandDelay a CommandRunnable. After the
 * delay the runnable messages both players and builds a TpRequest with the flag false.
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

public class TpaCmd extends _CmdBase {

	public TpaCmd() {
		super(ConfigValues.tpa_perm, ConfigValues.tpa_delay, ConfigValues.tpa_cooldown, ConfigValues.tpa_aliases);
	}

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			// Two permission entries per alias share the same value, for example "tpa" and
			// "tpa_player".
			PermInit.add(alias+"_player", perm.get());
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \""+alias+"\" for Command \""+name+"\"");
			dispatcher.register(Commands.func_197057_a(alias).then(Commands.func_197056_a("player", EntityArgument.func_197096_c()).executes(this::execute)));
		}
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {

		ServerPlayerEntity target;
		ServerPlayerEntity requester;
		try {
			// The target is resolved before the requester. A failure in either, including a
			// non-player source, only prints a stack trace and returns 0.
			target = EntityArgument.func_197089_d(context, "player");
			requester = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			e.printStackTrace(); return 0;
		}
		// The cooldown is the requester's, keyed by the first alias.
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
			TextUtils.msg(requester, Msgs.tpa_sent(Methods.getDisplayName(target)));
			TextUtils.msg(target, Msgs.tpa_received(Methods.getDisplayName(requester)));
			// The new TpRequest is not stored here, so anything it records about the pair happens
			// inside its constructor. Both messages go out before it is built.
			new TpRequest(requester, target, false);
		}		
	}
}
