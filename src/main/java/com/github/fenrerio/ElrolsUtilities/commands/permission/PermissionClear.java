/*
 * Removes every permission stored for a chosen player. register builds a "clear" branch with a
 * player argument. execute resolves the player, empties the perms list of that player's data,
 * calls update and reports the result. It does not check whether the list was already empty, so
 * clearing succeeds and returns 1 either way.
 */
package com.github.fenrerio.ElrolsUtilities.commands.permission;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PermissionClear {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("clear")
				.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
								.executes(c -> execute(c)));
	}
	
	private static int execute(CommandContext<CommandSource> c) {
		ServerPlayerEntity player;
		try {
			player = EntityArgument.func_197089_d(c, "player");
		}catch (CommandSyntaxException e) {TextUtils.err(c.getSource(), e.getMessage());return 0;}
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
		// Only the player's own perms list is emptied; the rank names held in data.ranks are left
		// as they are.
		data.perms.clear();
		data.update();
		TextUtils.msg(c, TextValues.msg.cleared_perms(player.func_200200_C_().func_150254_d()));
		return 1;
	}
}
