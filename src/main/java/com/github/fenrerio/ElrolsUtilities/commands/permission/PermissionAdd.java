/*
 * Adds one permission string to a chosen player's stored data. register builds an "add" branch
 * that takes a player and then a perm string, for attaching under a parent command. execute
 * resolves both arguments, rejects an empty perm or one the player already holds, appends it to
 * the player's perms and calls update, then reports the change. It returns 1 on success and 0 on
 * any refusal.
 */
package com.github.fenrerio.ElrolsUtilities.commands.permission;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PermissionAdd {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("add")
				.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
						.then(Commands.func_197056_a("perm", StringArgumentType.string())
								.executes(c -> execute(c))));
	}
	
	private static int execute(CommandContext<CommandSource> c) {
		String perm = StringArgumentType.getString(c, "perm");
		ServerPlayerEntity player;
		try {
			player = EntityArgument.func_197089_d(c, "player");
		}catch (CommandSyntaxException e) {TextUtils.err(c.getSource(), e.getMessage());return 0;}
		// Player data comes from Main.serverData, keyed by a value read from the resolved player.
		// The empty-perm check runs after this lookup, so the lookup happens even when the input
		// is refused.
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
		if(perm.isEmpty()) {TextUtils.err(c, TextValues.err.empty_perm());return 0;}
		// hasPerm guards against duplicates. For example, adding "build" twice leaves a single
		// "build" entry in perms, and the second call returns 0.
		if(data.hasPerm(perm)) {TextUtils.err(c, TextValues.err.dupe_perm(player.func_200200_C_().func_150254_d(), perm));return 0;}
		data.perms.add(perm);
		// update is called only after perms has been changed, so it sees the new entry.
		data.update();
		TextUtils.msg(c, TextValues.msg.added_perm(perm, player.func_200200_C_().func_150254_d()));
		return 1;
	}
	
}
