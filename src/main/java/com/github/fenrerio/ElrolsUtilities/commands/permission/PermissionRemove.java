/*
 * Removes one permission string from a chosen player's stored data, mirroring PermissionAdd.
 * register builds a "remove" branch that takes a player and then a perm string. execute resolves
 * both arguments, refuses an empty perm or one the player lacks, removes the perm from perms and
 * calls update, then reports the change. It returns 1 on success and 0 on any refusal.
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

public class PermissionRemove {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("remove")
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
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
		if(perm.isEmpty()) {TextUtils.err(c, TextValues.err.empty_perm());return 0;}
		// This check makes a removal that would do nothing report an error instead. For example,
		// removing "build" from a player without it returns 0 and leaves perms untouched.
		if(!data.hasPerm(perm)) {TextUtils.err(c, TextValues.err.missing_perm(player.func_200200_C_().func_150254_d(), perm));return 0;}
		// PermissionAdd refuses duplicates, so a perm added through it appears once and this
		// single removal takes it out.
		data.perms.remove(perm);
		data.update();
		TextUtils.msg(c, TextValues.msg.removed_perm(perm, player.func_200200_C_().func_150254_d()));
		return 1;
	}
	
}
