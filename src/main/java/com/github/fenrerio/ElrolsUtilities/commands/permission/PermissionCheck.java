/*
 * Lists the permissions stored for a chosen player. register builds a "check" branch with a player
 * argument. execute resolves the player, loads that player's data from Main.serverData, and sends
 * a heading message followed by one text line per entry from getPerms. Nothing is changed, and 1
 * is returned whenever the player resolves.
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
import net.minecraft.util.text.StringTextComponent;

public class PermissionCheck {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("check")
				.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
						.executes(c -> execute(c)));
	}
	
	private static int execute(CommandContext<CommandSource> c) {
		ServerPlayerEntity player;
		try {
			player = EntityArgument.func_197089_d(c, "player");
		}catch (CommandSyntaxException e) {TextUtils.err(c.getSource(), e.getMessage());return 0;}
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
		TextUtils.msg(c, TextValues.msg.permission_other(player.func_200200_C_().func_150254_d()));
		// Each permission is sent as its own message, so a player with no perms produces only the
		// heading.
		for(String p : data.getPerms()) {
			c.getSource().func_197030_a(new StringTextComponent(p), true);
		}
		return 1;
	}
}
