/*
 * Adds tree subcommands that edit a rank's list of tree rank names and its time value, saving the
 * data after each change. add and remove take two arguments that are both named "rank", which the
 * brigadier context cannot tell apart by name, so rankArgs recovers both values from the raw
 * input. time has only one rank argument and reads it in the usual way. Every handler checks names
 * through RankInfo.find, which reports its own errors.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.ModSuggestions;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.JsonMethods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.ParsedCommandNode;
import com.mojang.brigadier.context.StringRange;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankTree {
	
	/**
	 * "tree add|remove <rank> <rank>" and "tree time <rank> <time>". Both rank arguments are named
	 * "rank", so the path matches RankCmd's PermInit keys ("_tree_add_rank_rank"); see rankArgs.
	 */
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("tree")
				.then(Commands.func_197057_a("add")
						.then(Commands.func_197056_a("rank", StringArgumentType.string())
								.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
								.then(Commands.func_197056_a("rank", StringArgumentType.string())
										.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
										.executes(c -> add(c)))))
				.then(Commands.func_197057_a("remove")
						.then(Commands.func_197056_a("rank", StringArgumentType.string())
								.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
								.then(Commands.func_197056_a("rank", StringArgumentType.string())
										.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
										.executes(c -> remove(c)))))
				.then(Commands.func_197057_a("time")
						.then(Commands.func_197056_a("rank", StringArgumentType.string())
								.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
								.then(Commands.func_197056_a("time", IntegerArgumentType.integer(0))
										.executes(c -> time(c)))));
	}
	
	/**
	 * The values of the argument nodes named "rank", in order. The context keeps one value per
	 * argument name, so each value is read again from its node's range of the input.
	 */
	private static List<String> rankArgs(CommandContext<CommandSource> c) throws CommandSyntaxException {
		List<String> values = new ArrayList<>();
		for(ParsedCommandNode<CommandSource> node : c.getNodes()) {
			// The command's own literal may also be called "rank", so only arguments count.
			if(node.getNode() instanceof ArgumentCommandNode && node.getNode().getName().equals("rank")) {
				StringRange range = node.getRange();
				// The range covers the argument as it was typed, quotes included, and readString
				// strips them; for example, vip plus typed inside quotes comes back as vip plus,
				// while an unquoted word is read as it stands.
				values.add(new StringReader(c.getInput().substring(range.getStart(), range.getEnd())).readString());
			}
		}
		// On the add and remove paths this holds exactly two names: first the rank being edited,
		// then the other rank.
		return values;
	}
	
	private static int add(CommandContext<CommandSource> c) throws CommandSyntaxException {
		List<String> names = rankArgs(c);
		String nextName = names.get(1);
		// Checks that the second name is not empty and then that the first rank exists; the next
		// line also requires the second rank to exist, so only existing ranks can be added.
		Rank rank = RankInfo.find(c, names.get(0), nextName);
		if(rank == null || RankInfo.find(c, nextName) == null) return 0;
		// A name that is already in the tree is refused, so add never stores the same name twice.
		if(rank.tree.contains(nextName)) {
			TextUtils.err(c, TextValues.err.rank_tree_exists(rank.name, nextName));
			return 0;
		}
		// Stores the name string, not the Rank object, on the map's own rank.
		rank.tree.add(nextName);
		// Saves right away, because rank.tree was changed in place.
		JsonMethods.save(Main.dir);
		TextUtils.msg(c, TextValues.msg.rank_tree_added(nextName, rank.name));
		return 1;
	}
	
	/**
	 * A name is taken out even when its rank has since been deleted.
	 */
	private static int remove(CommandContext<CommandSource> c) throws CommandSyntaxException {
		List<String> names = rankArgs(c);
		String nextName = names.get(1);
		Rank rank = RankInfo.find(c, names.get(0), nextName);
		if(rank == null) return 0;
		// remove returns false when the name is absent, which turns into the missing error and
		// leaves nothing to save.
		if(!rank.tree.remove(nextName)) {
			TextUtils.err(c, TextValues.err.rank_tree_missing(rank.name, nextName));
			return 0;
		}
		JsonMethods.save(Main.dir);
		TextUtils.msg(c, TextValues.msg.rank_tree_removed(nextName, rank.name));
		return 1;
	}
	
	private static int time(CommandContext<CommandSource> c) {
		// Only one argument on this path is named "rank", so the normal lookup works here.
		String rankName = StringArgumentType.getString(c, "rank");
		Rank rank = RankInfo.find(c, rankName);
		if(rank == null) return 0;
		// The argument's floor of 0 means time is never negative.
		int time = IntegerArgumentType.getInteger(c, "time");
		rank.time = time;
		JsonMethods.save(Main.dir);
		TextUtils.msg(c, TextValues.msg.rank_time(rank.name, time+""));
		return 1;
	}
	
}
