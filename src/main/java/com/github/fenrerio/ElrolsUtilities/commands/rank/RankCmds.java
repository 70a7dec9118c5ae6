/*
 * Adds a "cmds" subcommand that prints the usage line of every /rank subcommand, using the alias
 * that was actually typed.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;

public class RankCmds {
	
	/**
	 * Every /rank subcommand with its arguments, the bare command first.
	 */
	private static final String[] CMDS = {
			"",
			"create <name>",
			"delete <name>",
			"add <player> <rank>",
			"remove <player> <rank>",
			"permission add <rank> <perm>",
			"permission remove <rank> <perm>",
			"priority <rank> <priority>",
			"prefix <rank> <prefix>",
			"suffix <rank> <suffix>",
			"parent add <rank> <parent>",
			"parent remove <rank> <parent>",
			"tree add <rank> <rank>",
			"tree remove <rank> <rank>",
			"tree time <rank> <time>",
			"info <rank>",
			"list",
			"cmds"
	};
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("cmds")
				.executes(context -> execute(context));
	}
	
	/**
	 * Lines start with the alias that was typed, read from the first parsed node.
	 */
	private static int execute(CommandContext<CommandSource> c) {
		// Node 0 is the root literal, so typing "/ranks cmds" under an alias "ranks" prints lines
		// that start with "/ranks".
		String alias = c.getNodes().get(0).getNode().getName();
		TextUtils.msg(c, TextValues.msg.rank_cmds());
		for(String cmd : CMDS) {
			// trim drops the trailing space left by the empty first entry, giving "/rank" rather
			// than "/rank ".
			c.getSource().func_197030_a(new StringTextComponent(("/" + alias + " " + cmd).trim()), false);
		}
		return 1;
	}
	
}
