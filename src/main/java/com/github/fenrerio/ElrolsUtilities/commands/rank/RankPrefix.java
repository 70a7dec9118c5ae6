/*
 * Sets the prefix string of an existing rank. register builds "prefix" with a rank argument,
 * suggested by ModSuggestions, followed by a "string" argument that holds the new prefix. execute
 * refuses an empty or unknown rank name and otherwise writes the string straight into rank.prefix
 * and reports it. It returns 1 on success and 0 otherwise.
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

public class RankPrefix {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("prefix")
				.then(Commands.func_197056_a("rank", StringArgumentType.string())
						.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
						.then(Commands.func_197056_a("string", StringArgumentType.string())
								.executes(context -> execute(context))));
	}
	
	private static int execute(CommandContext<CommandSource> c) {
		String rankName = StringArgumentType.getString(c, "rank");
		if(rankName.isEmpty()) {
			TextUtils.err(c, TextValues.err.no_rank_name());
			return 0;
		}
		// As in RankAdd and the permission commands, the rank must exist before it is used.
		if(Main.serverData.rankMap.containsKey(rankName)) {
			Rank rank = Main.serverData.rankMap.get(rankName);
			String prefix = StringArgumentType.getString(c, "string");
			// The new value replaces the old prefix outright. A quoted empty string is not
			// refused, so it sets an empty prefix.
			rank.prefix = prefix;
			TextUtils.msg(c, TextValues.msg.rank_prefix(rank.name, prefix));
			return 1;
		}
		TextUtils.err(c, TextValues.err.rank_doesnt_exist(rankName));
		return 0;
	}
	
}
