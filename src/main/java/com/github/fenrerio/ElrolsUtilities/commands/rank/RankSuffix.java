/*
 * Adds a "suffix <rank> <suffix>" subcommand that sets a rank's suffix and saves the data straight
 * away.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.ModSuggestions;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.JsonMethods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankSuffix {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("suffix")
				.then(Commands.func_197056_a("rank", StringArgumentType.string())
						.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
						.then(Commands.func_197056_a("suffix", StringArgumentType.string())
								.executes(context -> execute(context))));
	}
	
	/**
	 * The suffix is shown after the name in chat; a quoted empty suffix clears it.
	 */
	private static int execute(CommandContext<CommandSource> c) {
		String rankName = StringArgumentType.getString(c, "rank");
		Rank rank = RankInfo.find(c, rankName);
		// find has already sent the empty-name or unknown-rank error to the source.
		if(rank == null) return 0;
		// StringArgumentType.string() reads one word or one quoted string, so a suffix that
		// contains spaces must be typed in quotes.
		String suffix = StringArgumentType.getString(c, "suffix");
		// Changes the Rank object held in the server rank map in place, so anything that reads the
		// map sees the new suffix at once.
		rank.suffix = suffix;
		// Writes the whole data folder now instead of waiting for the save that runs when the
		// server stops.
		JsonMethods.save(Main.dir);
		TextUtils.msg(c, TextValues.msg.rank_suffix(rank.name, suffix));
		return 1;
	}
	
}
