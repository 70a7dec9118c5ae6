/*
 * Adds a "list" subcommand that prints every rank name.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.TreeSet;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankList {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("list")
				.executes(context -> execute(context));
	}
	
	/**
	 * Every rank name on one line, sorted.
	 */
	private static int execute(CommandContext<CommandSource> c) {
		// TreeSet sorts in String natural order, which is case-sensitive, so "Admin" comes before
		// "member"; with no ranks, the message gets an empty string.
		TextUtils.msg(c, TextValues.msg.rank_list(String.join(", ", new TreeSet<>(Main.serverData.rankMap.keySet()))));
		return 1;
	}
	
}
