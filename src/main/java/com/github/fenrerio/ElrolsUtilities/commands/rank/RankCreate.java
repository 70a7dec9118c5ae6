/*
 * Creates a new, empty rank under a given name. register lets "create" run both bare and with a
 * name string, and both forms reach execute. execute refuses an empty or already used name and
 * otherwise puts a new Rank into Main.serverData.rankMap, keyed by that name. It returns 1 on
 * success and 0 otherwise.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankCreate {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("create")
				.executes(context -> execute(context))
				.then(Commands.func_197056_a("name", StringArgumentType.string())
						.executes(context -> execute(context)));
	}
	
	private static int execute(CommandContext<CommandSource> c) {
		String name;
		// The bare form has no name argument; it and a quoted empty name are refused here.
		try { name = StringArgumentType.getString(c, "name"); } catch (IllegalArgumentException e) { name = ""; }
		if(name.isEmpty()) {
			TextUtils.err(c, TextValues.err.no_rank_name());
			return 0;
		}
		// Refusing an existing name means put never replaces a Rank that is already in the map,
		// along with its perms and prefix.
		if(Main.serverData.rankMap.containsKey(name)) {
			TextUtils.err(c, TextValues.err.rank_exists(name));
			return 0;
		}
		Main.serverData.rankMap.put(name, new Rank(name));
		TextUtils.msg(c, TextValues.msg.rank_made(name));
		return 1;
	}
	
}
