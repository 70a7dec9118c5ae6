/*
 * Lets a player or the console spawn a TNT entity at a player's position, by default at the
 * caller's own. register maps each alias to a no-argument form and to a "player" argument form,
 * and both end in execute(context, player). That method checks the caller's cooldown and charge
 * and hands a CommandRunnable to CommandDelay. The runnable spawns the TNT when it fires, then
 * messages the source and the target.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.FeatureConfig;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.ForgeConfigSpec;

public class BombCmd extends _CmdBase {

	public BombCmd(ForgeConfigSpec.ConfigValue<String> perm, ForgeConfigSpec.IntValue delay, ForgeConfigSpec.IntValue cooldown, ForgeConfigSpec.ConfigValue<List<String>> aliases, ForgeConfigSpec.IntValue cost) {
		super(perm, delay, cooldown, aliases, cost);
	}

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		// Every alias gets the same two permission nodes, the bare one and the "_player" one, both
		// from perm. name takes the first alias seen and stays fixed after that.
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			PermInit.add(alias + "_player", perm.get());
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \"" + alias + "\" for Command \"" + name + "\"");
			dispatcher.register(Commands.func_197057_a(alias).executes(this::execute)
					.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
							.executes(context -> execute(context, EntityArgument.func_197089_d(context, "player")))));
		}
	}

	/**
	 * The cooldown, the charge and the delay are the caller's (the console has none and pays
	 * nothing); if the charge fails, nothing is queued and 0 is returned.
	 */
	protected int execute(CommandContext<CommandSource> context, ServerPlayerEntity player) {
		// Stays null when the source is not a player, such as the console. The exception is
		// swallowed so that such a source can still name a target.
		ServerPlayerEntity caller = null;
		try { caller = context.getSource().func_197035_h(); } catch (CommandSyntaxException e) { }
		if(caller != null && Methods.hasCooldown(caller, this.name)) return 0;

		if(caller != null && FeatureConfig.enable_economy.get() && cost > 0) {
			PlayerData data = Main.serverData.getPlayerData(caller.func_110124_au());
			if(!data.charge(cost)) {
				TextUtils.err(caller, Errs.not_enough_funds(cost, data.getBal()));
				return 0;
			}
		}
		// The source, not the caller, goes into the runnable, so a console source still receives
		// the confirmation message when it fires.
		CommandDelay.init(this, caller, new CommandRunnable(context.getSource(), player), false);
		return 1;
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {
		// With no argument only a player can run this, since that player is both the caller and
		// the target.
		ServerPlayerEntity player = null;
		try {
			player = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			TextUtils.err(context.getSource(), Errs.not_player());
			return 0;
		}
		// the cost is charged in execute(context, player)
		return execute(context, player);
	}


	private static class CommandRunnable implements Runnable {

		ServerPlayerEntity player;
		CommandSource source;

		public CommandRunnable(CommandSource source, ServerPlayerEntity target) {
			player = target;
			this.source = source;
		}

		@Override
		public void run() {
			// Building a BlockPos truncates the target's position to whole numbers, so the TNT is
			// spawned at block coordinates in the target's world.
			BlockPos pos = new BlockPos(player.func_213303_ch());
			TNTEntity tnt = new TNTEntity(player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), player);
			tnt.func_184534_a(10);
			player.field_70170_p.func_217376_c(tnt);
			Logger.debug(Methods.getDisplayName(player));
			// The source's text from func_197037_c is compared, ignoring case, with the target's
			// func_200200_C_ string. Equal strings send only the bombed-self error; otherwise the
			// source gets a confirmation naming the target and the target gets its own message.
			if(source.func_197037_c().equalsIgnoreCase(player.func_200200_C_().getString())) {
				TextUtils.err(player, Errs.bombed_self());
			} else {
				TextUtils.msg(source, Msgs.bombed(Methods.getDisplayName(player)));
				TextUtils.msg(player, Msgs.boom());
			}
		}

	}

}
