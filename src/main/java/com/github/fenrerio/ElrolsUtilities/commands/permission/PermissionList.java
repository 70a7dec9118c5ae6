/*
 * Adds a "list" subcommand that prints the known permission nodes, optionally filtered by a
 * substring.
 */
package com.github.fenrerio.ElrolsUtilities.commands.permission;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.Permissions;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;

public class PermissionList {
	
	/**
	 * "list" shows every known node; "list <filter>" only those containing the filter.
	 */
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("list")
				.executes(c -> execute(c, ""))
				.then(Commands.func_197056_a("filter", StringArgumentType.string())
						.executes(c -> execute(c, StringArgumentType.getString(c, "filter"))));
	}
	
	/**
	 * The known nodes are the config's perms, then those PermInit recorded, each once.
	 */
	private static int execute(CommandContext<CommandSource> c, String filter) {
		// LinkedHashSet drops duplicates and keeps the config entries ahead of the permList ones,
		// so the output order is stable.
		Set<String> known = new LinkedHashSet<>(ConfigValues.perms);
		known.addAll(Permissions.permList);
		List<String> matches = new ArrayList<>();
		for(String perm : known) {
			// contains is case-sensitive and an empty filter matches every node; for example, the
			// filter "home" matches "home" and "sethome" but not "Home".
			if(perm.contains(filter)) {
				matches.add(perm);
			}
		}
		// An empty result, even with no filter, sends an error and returns 0 instead of printing a
		// bare heading.
		if(matches.isEmpty()) {
			TextUtils.err(c, TextValues.err.no_perm_match(filter));
			return 0;
		}
		TextUtils.msg(c, TextValues.msg.perm_list());
		for(String perm : matches) {
			// Each node is sent to the source as its own plain-text line.
			c.getSource().func_197030_a(new StringTextComponent(perm), false);
		}
		return 1;
	}
	
}
