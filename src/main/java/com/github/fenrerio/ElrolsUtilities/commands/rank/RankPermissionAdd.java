/*
 * Adds a permission to an existing rank and then triggers a refresh of player data for that rank.
 * register builds "add" with a rank argument and a perm argument, each with suggestions from
 * ModSuggestions. execute looks the rank up in rankMap and asks the Rank to add the perm; on
 * success it reports the change and calls updateAllPlayersWithRank with the rank name. A false
 * result from addPerm is reported as the perm already existing and returns 0.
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

public class RankPermissionAdd {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("add")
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
		// The boolean from addPerm decides the branch, so updateAllPlayersWithRank is called only
		// when addPerm reports that the rank changed.
		if(rank.addPerm(perm)) {
			TextUtils.msg(c, TextValues.msg.rank_perm_added(perm, rank.name));
			Main.serverData.updateAllPlayersWithRank(rank.name);
			return 1;
		}
		TextUtils.err(c, TextValues.err.rank_perm_exists(rank.name, perm));
		return 0;
	}
	
}
