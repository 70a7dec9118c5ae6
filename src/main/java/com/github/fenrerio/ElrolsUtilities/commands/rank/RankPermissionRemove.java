/*
 * Removes a permission from an existing rank, mirroring RankPermissionAdd. register builds
 * "remove" with a rank argument and a perm argument, both with suggestions from ModSuggestions.
 * execute finds the rank in rankMap and calls removePerm; on a true result it reports the change
 * and calls updateAllPlayersWithRank with the rank name. A false result is reported as the perm
 * not existing on that rank and returns 0.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.ModSuggestions;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankPermissionRemove {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("remove")
				.then(Commands.func_197056_a("rank", StringArgumentType.string())
					.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
					.then(Commands.func_197056_a("perm", StringArgumentType.string())
							.suggests((context, builder) -> {return ModSuggestions.suggestPerms(context, builder);})
							.executes(c -> execute(c))));
	}
	
	public static int execute(CommandContext<CommandSource> c) {
		Rank rank = Main.serverData.rankMap.get(StringArgumentType.getString(c, "rank"));
		// An unknown name is refused before the rank is used.
		if(rank == null) {TextUtils.err(c, TextValues.err.rank_doesnt_exist(StringArgumentType.getString(c, "rank")));return 0;}
		String perm = StringArgumentType.getString(c, "perm");
		// Player data is refreshed only when removePerm returns true, so a failed removal leaves
		// players as they were.
		if(rank.removePerm(perm)) {
			TextUtils.msg(c, TextValues.msg.rank_perm_removed(perm, rank.name));
			Main.serverData.updateAllPlayersWithRank(rank.name);
			return 1;
		}
		TextUtils.err(c, TextValues.err.rank_perm_doesnt_exists(rank.name, perm));
		return 0;
	}
}
