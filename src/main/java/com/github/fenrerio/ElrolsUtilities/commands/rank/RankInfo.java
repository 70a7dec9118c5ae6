package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.ModSuggestions;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankInfo {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("info")
				.then(Commands.func_197056_a("rank", StringArgumentType.string())
						.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
						.executes(context -> execute(context)));
	}
	
	/**
	 * One line for each thing stored on the rank. Prefix and suffix are shown as typed, codes
	 * included.
	 */
	private static int execute(CommandContext<CommandSource> c) {
		String rankName = StringArgumentType.getString(c, "rank");
		Rank rank = RankInfo.find(c, rankName);
		if(rank == null) return 0;
		List<String> parents = new ArrayList<>();
		for(Rank parent : rank.parents) {
			parents.add(parent.name);
		}
		TextUtils.msg(c, TextValues.msg.rank_info_name(rank.name));
		TextUtils.msg(c, TextValues.msg.rank_info_priority(rank.weight+""));
		TextUtils.msg(c, TextValues.msg.rank_info_prefix(rank.prefix));
		TextUtils.msg(c, TextValues.msg.rank_info_suffix(rank.suffix));
		TextUtils.msg(c, TextValues.msg.rank_info_perms(String.join(", ", rank.perms)));
		TextUtils.msg(c, TextValues.msg.rank_info_parents(String.join(", ", parents)));
		TextUtils.msg(c, TextValues.msg.rank_info_tree(String.join(", ", rank.tree)));
		TextUtils.msg(c, TextValues.msg.rank_info_time(rank.time+""));
		return 1;
	}
	
	/**
	 * The rank of that name, or null after telling the source the name is empty or unknown.
	 */
	static Rank find(CommandContext<CommandSource> c, String rankName) {
		if(rankName.isEmpty()) {
			TextUtils.err(c, TextValues.err.no_rank_name());
			return null;
		}
		if(!Main.serverData.rankMap.containsKey(rankName)) {
			TextUtils.err(c, TextValues.err.rank_doesnt_exist(rankName));
			return null;
		}
		return Main.serverData.rankMap.get(rankName);
	}
	
	/**
	 * For a command that names two ranks: the second name must not be empty, then the first rank
	 * is found as above.
	 */
	static Rank find(CommandContext<CommandSource> c, String rankName, String otherName) {
		if(otherName.isEmpty()) {
			TextUtils.err(c, TextValues.err.no_rank_name());
			return null;
		}
		return find(c, rankName);
	}
	
}
