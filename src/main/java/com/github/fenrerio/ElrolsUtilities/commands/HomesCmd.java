/*
 * Registers a homes command that lists the calling player's home names as one comma-separated
 * message after the configured delay. execute rejects non-players, players on cooldown, a missing
 * Main.serverData and a player with no homes, then schedules the CommandRunnable with
 * CommandDelay, which builds the list from getHomeNames when it runs.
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
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

public class HomesCmd extends _CmdBase {


	public HomesCmd() { super("homes", ConfigValues.homes_perm, ConfigValues.homes_delay, ConfigValues.homes_cooldown); }

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		Logger.debug("Registering Command: \"" + name + "\"");
		dispatcher.register(Commands.func_197057_a(this.name).requires((s) -> Methods.hasPermission(s, ConfigValues.homes_perm))
		.executes((c) -> {return execute(c);}));
	}

	/**
	 * Each refusal returns 0 and a scheduled listing returns 1; the serverData guard stops the
	 * getPlayerData call from running on null.
	 */
	@Override
	protected int execute(CommandContext<CommandSource> c) {
		ServerPlayerEntity player;

		try { player = c.getSource().func_197035_h(); } catch (CommandSyntaxException e1) {
			TextUtils.err(c, TextValues.err.not_player());
			return 0;
		}

		if(Methods.hasCooldown(player,this.name)) { return 0; }

		if(Main.serverData == null) {
			Logger.err("Server Data was null");
			return 0;
		}

		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
		// An empty map is caught before the delay, so a player with no homes gets an error rather
		// than an empty list.
		if(data.homes.isEmpty()) {
			TextUtils.err(player, TextValues.err.no_homes());
			return 0;
		}

		CommandDelay.init(this, player, new CommandRunnable(player, data));
		return 1;
	}


	private class CommandRunnable implements Runnable {

		ServerPlayerEntity player;
		PlayerData data;

		public CommandRunnable(ServerPlayerEntity player, PlayerData data) {
			this.player = player;
			this.data = data;
		}

		@Override
		public void run() {
			// null marks that no name has been added yet, so the first name goes in without a
			// separator; for names A, B and C the loop builds "A, B, C". If getHomeNames yields
			// nothing at run time, null is what reaches valid_homes.
			String homes = null;

			for(String home:data.getHomeNames()) {
				if(homes == null) {
					homes = home;
				} else {
					homes += ", "+home;
				}
			}

			TextUtils.msg(player, TextValues.msg.valid_homes(homes));
		}
	}
}
