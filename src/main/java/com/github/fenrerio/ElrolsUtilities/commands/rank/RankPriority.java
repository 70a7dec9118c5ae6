/*
 * Registers a "priority" subcommand that takes a rank name, with rank suggestions, and a
 * non-negative integer. On execution it writes that integer into the weight of the matching Rank
 * in Main.serverData.rankMap and replies with either a confirmation or an error.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.ModSuggestions;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankPriority {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("priority")
			.then(Commands.func_197056_a("rank", StringArgumentType.string())
				.suggests((context, builder) -> ModSuggestions.suggestRanks(context, builder))
				.then(Commands.func_197056_a("priority", IntegerArgumentType.integer(0))
					.executes(context -> execute(context))));
	}
	
	/**
	 * Returns 1 on success and 0 on any error, so callers can tell whether a priority was stored.
	 */
	private static int execute(CommandContext<CommandSource> context) {
		String rankName = StringArgumentType.getString(context, "rank");
		// StringArgumentType.string() accepts a quoted string, so a user can type "" and reach
		// this branch with an empty name.
		if (rankName.isEmpty()) {
			TextUtils.err(context, TextValues.err.no_rank_name());
			return 0;
		}
		if (Main.serverData.rankMap.containsKey(rankName)) {
			Rank rank = Main.serverData.rankMap.get(rankName);
			// IntegerArgumentType.integer(0) makes the parser reject negative input before this
			// method runs, so weight is always at least 0 here.
			int weight = IntegerArgumentType.getInteger(context, "priority");
			// This changes the Rank object held in the map directly. Nothing else is updated by
			// this method.
			rank.weight = weight;
			TextUtils.msg(context, TextValues.msg.rank_weight(rank.name, weight+""));
			return 1;
		} else {
			TextUtils.err(context, TextValues.err.rank_doesnt_exist(rankName));
			return 0;
		}
	}
}
