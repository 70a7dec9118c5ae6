/*
 * Deletes a rank by name and then refreshes the players who held it. Both the bare "delete" and
 * the named form run execute. execute refuses a missing or unknown name, calls
 * Main.serverData.removeRank and reports success, and only then calls updateAllPlayersWithRank
 * with the same name. It returns 1 on success and 0 otherwise.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankDelete {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("delete")
				.executes(context -> execute(context))
				.then(Commands.func_197056_a("name", StringArgumentType.string())
						.executes(context -> execute(context)));
	}
	
	/**
	 * Both the bare "delete" and the named form end up here; the bare one has no name.
	 */
	private static int execute(CommandContext<CommandSource> c) {
		String name;
		try { name = StringArgumentType.getString(c, "name"); } catch (IllegalArgumentException e) { name = ""; }
		if(name.isEmpty()) {
			TextUtils.err(c, TextValues.err.no_rank_name());
			return 0;
		}
		if(!Main.serverData.rankMap.containsKey(name)) {
			TextUtils.err(c, TextValues.err.rank_doesnt_exist(name));
			return 0;
		}
		Main.serverData.removeRank(name);
		TextUtils.msg(c, TextValues.msg.rank_removed(name));
		// The refresh takes the name as a plain string, because removeRank has already been called
		// for that name by this point.
		Main.serverData.updateAllPlayersWithRank(name);
		return 1;
	}
	
}
