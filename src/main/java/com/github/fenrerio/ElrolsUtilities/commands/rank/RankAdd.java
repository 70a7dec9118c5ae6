/*
 * Gives a chosen player an existing rank by storing the rank's name in the player's data. register
 * builds an "add" branch that takes a player and a rank string, with rank names suggested by
 * ModSuggestions. execute looks the rank up in Main.serverData.rankMap, resolves the player and
 * refuses a rank the player already has. It then sends the success message, appends the name to
 * data.ranks and calls update. It returns 1 on success and 0 otherwise.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.ModSuggestions;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;

public class RankAdd {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("add")
				.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
						.then(Commands.func_197056_a("rank", StringArgumentType.string())
								.suggests((context, builder) -> {return ModSuggestions.suggestRanks(context, builder);})
								.executes(context -> execute(context))));
	}
	
	private static int execute(CommandContext<CommandSource> c) {
		// The rank is looked up by the argument text exactly as typed, so it must match a rankMap
		// key.
		Rank rank = Main.serverData.rankMap.get(StringArgumentType.getString(c, "rank"));
		// An unknown name is refused before the rank is used.
		if(rank == null) {TextUtils.err(c, TextValues.err.rank_doesnt_exist(StringArgumentType.getString(c, "rank")));return 0;}
		ServerPlayerEntity player;
		try {
			player = EntityArgument.func_197089_d(c, "player");
		}catch (CommandSyntaxException e) {TextUtils.err(c.getSource(), e.getMessage());return 0;}
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
		// Players hold ranks as names rather than Rank objects, so the membership test compares
		// rank.name against the stored strings.
		if(data.ranks.contains(rank.name)) {
			TextUtils.err(c, TextValues.err.player_has_rank(player.func_200200_C_().func_150254_d(), rank.name));
			return 0;
		}
		// The confirmation is sent before data.ranks and update are changed, and both of those
		// steps still run afterwards in the same call.
		TextUtils.msg(c, TextValues.msg.player_rank_added(player.func_200200_C_().func_150254_d(), rank.name));
		data.ranks.add(rank.name);
		data.update();
		return 1;
	}
	
}
