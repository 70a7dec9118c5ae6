/*
 * Strikes a player with lightning: the bare alias targets the sender, and the alias followed by a
 * player targets that player. Both routes meet in the two-argument execute, which checks the
 * caller's cooldown under the command name and hands a CommandRunnable to CommandDelay. The
 * runnable spawns the bolt at the target and tells the sender and the target what happened. A
 * non-player source that names a target skips the cooldown check and passes a null caller to
 * CommandDelay.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class SmiteCmd extends _CmdBase{

	public SmiteCmd() {
		super(ConfigValues.smite_perm, ConfigValues.smite_delay, ConfigValues.smite_cooldown, ConfigValues.smite_aliases);
	}

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases)
		{
			
			// Each alias gets two permission entries with the same value, for example "smite" and
			// "smite_player", one for each branch of the command tree registered below.
			PermInit.add(alias, perm.get());
			PermInit.add(alias+"_player", perm.get());
			// The first alias becomes the name used as the cooldown key and in log output; for
			// aliases "smite" and "bolt" the name is "smite".
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \""+alias+"\" for Command \""+name+"\"");
			// Without an argument the bare execute runs and targets the sender; with one, the
			// resolved player goes straight to the two-argument execute.
			dispatcher.register(Commands.func_197057_a(alias).executes(this::execute).then(Commands.func_197056_a("player", EntityArgument.func_197096_c()).executes(context -> execute(context, EntityArgument.func_197089_d(context, "player")))));
		}
	}

	protected int execute(CommandContext<CommandSource> context, ServerPlayerEntity player) {
		// The cooldown and the delay are the caller's; the console has neither.
		ServerPlayerEntity caller = null;
		try { caller = context.getSource().func_197035_h(); } catch(CommandSyntaxException e) {}
		if(caller != null && Methods.hasCooldown(caller, name)) return 0;
		CommandDelay.init(this, caller, new CommandRunnable(context.getSource(), player), false);
		// Returns 0 on every path, including after scheduling, so the command's result count never
		// reports a strike.
		return 0;
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {
		// A source that is no player gets the not-player error.
		ServerPlayerEntity player = null;
		try {
			player = context.getSource().func_197035_h();
		} catch(CommandSyntaxException e) { TextUtils.err(context.getSource(), Errs.not_player()); return 0; }
		return execute(context, player);
	}
	
	private static class CommandRunnable implements Runnable
	{
		CommandSource source;
		ServerPlayerEntity player;
		
		public CommandRunnable (CommandSource source, ServerPlayerEntity player) {
			this.source = source;
			this.player = player;
		}

		@Override
		public void run() {
			// If this check on the target fails when the delay ends, nothing happens and no
			// message is sent.
			if(player.func_70613_aW())
			{
				BlockPos pos = player.func_180425_c();
				ServerWorld world = player.func_71121_q();
				LightningBoltEntity bolt = new LightningBoltEntity(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), false);
				world.func_217376_c(bolt);
				// A case-insensitive match between a string from the source and one from the
				// target's name marks a self-strike, so the sender gets the smitten_self error
				// instead of the smite and smitten messages.
				if(source.func_197037_c().equalsIgnoreCase(player.func_200200_C_().func_150254_d()))
					TextUtils.err(source, Errs.smitten_self());
				else
				{
					TextUtils.msg(source, Msgs.smite(Methods.getDisplayName(player)));
					TextUtils.msg(player, Msgs.smitten());
				}
			}
		}
	}
}
