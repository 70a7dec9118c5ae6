package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.ModSuggestions;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Set;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankParent {
	
	/**
	 * "parent add|remove <rank> <parent>": a rank takes the perms of its parents.
	 */
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("parent")
				.then(Commands.func_197057_a("add")
						.then(Commands.func_197056_a("rank", StringArgumentType.string())
								.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
								.then(Commands.func_197056_a("parent", StringArgumentType.string())
										.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
										.executes(c -> add(c)))))
				.then(Commands.func_197057_a("remove")
						.then(Commands.func_197056_a("rank", StringArgumentType.string())
								.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
								.then(Commands.func_197056_a("parent", StringArgumentType.string())
										.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
										.executes(c -> remove(c)))));
	}
	
	private static int add(CommandContext<CommandSource> c) {
		String rankName = StringArgumentType.getString(c, "rank");
		String parentName = StringArgumentType.getString(c, "parent");
		Rank rank = RankInfo.find(c, rankName, parentName);
		if(rank == null) return 0;
		Rank parent = RankInfo.find(c, parentName);
		if(parent == null) return 0;
		if(rank.name.equals(parent.name)) {
			TextUtils.err(c, TextValues.err.rank_parent_self(rank.name));
			return 0;
		}
		for(Rank p : rank.parents) {
			if(p.name.equals(parent.name)) {
				TextUtils.err(c, TextValues.err.rank_parent_exists(rank.name, parent.name));
				return 0;
			}
		}
		// The parents are saved nested inside the rank, so a loop could not be written.
		if(inherits(parent, rank.name)) {
			TextUtils.err(c, TextValues.err.rank_parent_loop(rank.name, parent.name));
			return 0;
		}
		rank.parents.add(parent);
		TextUtils.msg(c, TextValues.msg.rank_parent_added(parent.name, rank.name));
		// The holders' perms change, and this also saves.
		Main.serverData.updateAllPlayersWithRank(rank.name);
		return 1;
	}
	
	private static int remove(CommandContext<CommandSource> c) {
		String rankName = StringArgumentType.getString(c, "rank");
		String parentName = StringArgumentType.getString(c, "parent");
		Rank rank = RankInfo.find(c, rankName, parentName);
		if(rank == null) return 0;
		// Matched by name: after a load the stored parent is a copy, not the map's object.
		if(!rank.parents.removeIf(p -> p.name.equals(parentName))) {
			TextUtils.err(c, TextValues.err.rank_parent_missing(rank.name, parentName));
			return 0;
		}
		TextUtils.msg(c, TextValues.msg.rank_parent_removed(parentName, rank.name));
		Main.serverData.updateAllPlayersWithRank(rank.name);
		return 1;
	}
	
	/**
	 * Whether name is among the parents of from at any depth. Follows both the stored parent
	 * objects and the map's current rank of the same name, each object visited once.
	 */
	private static boolean inherits(Rank from, String name) {
		Set<Rank> seen = Collections.newSetFromMap(new IdentityHashMap<>());
		Deque<Rank> todo = new ArrayDeque<>();
		todo.add(from);
		while(!todo.isEmpty()) {
			Rank r = todo.poll();
			if(!seen.add(r)) continue;
			for(Rank p : r.parents) {
				if(p.name.equals(name)) return true;
				todo.add(p);
				Rank current = Main.serverData.rankMap.get(p.name);
				if(current != null) todo.add(current);
			}
		}
		return false;
	}
	
}
