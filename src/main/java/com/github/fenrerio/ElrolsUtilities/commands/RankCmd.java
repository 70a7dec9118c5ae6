/*
 * Registers the rank command under each alias, attaching the subcommand builders from the rank
 * package as children and adding permission nodes for their paths. Run bare by a player, it
 * applies the cooldown and the economy charge, then queues a CommandRunnable through CommandDelay,
 * which shows that player's ranks when it fires. A source that is not a player gets the not-player
 * error, and nothing is queued.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankAdd;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankCmds;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankCreate;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankDelete;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankInfo;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankList;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankParent;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankPermission;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankPrefix;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankPriority;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankRemove;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankSuffix;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankTree;
import com.github.fenrerio.ElrolsUtilities.config.CommandConfig;
import com.github.fenrerio.ElrolsUtilities.config.FeatureConfig;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.ForgeConfigSpec;

public class RankCmd extends _CmdBase {

	public RankCmd(ForgeConfigSpec.ConfigValue<String> perm, ForgeConfigSpec.IntValue delay, ForgeConfigSpec.IntValue cooldown, ForgeConfigSpec.ConfigValue<List<String>> aliases, ForgeConfigSpec.IntValue cost) {
		super(perm, delay, cooldown, aliases, cost);
	}

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		// Each alias uses three permission values. The bare node takes this command's perm,
		// "_info" takes CommandConfig.rank.perm, and every node that edits ranks, from create
		// through the tree paths, takes rank_change_perm, so viewing and editing ranks can be
		// granted separately.
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			PermInit.add(alias + "_info", CommandConfig.rank.perm.get());
			PermInit.add(alias + "_create", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_create_name", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_delete", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_delete_name", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_add", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_add_player", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_add_player_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_remove", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_remove_player", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_remove_player_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_permission", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_permission_add", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_permission_add_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_permission_add_rank_perm", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_permission_remove", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_permission_remove_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_permission_remove_rank_perm", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_priority", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_priority_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_priority_rank_priority", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_prefix", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_prefix_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_prefix_rank_prefix", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_parent", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_parent_add", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_parent_add_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_parent_add_rank_parent", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_parent_remove", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_parent_remove_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_parent_remove_rank_parent", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_tree_add_rank_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_tree_remove_rank_rank", CommandConfig.rank_change_perm.get());
			PermInit.add(alias + "_tree_time_rank_time", CommandConfig.rank_change_perm.get());
			// name is taken from the first alias and kept; execute passes it to hasCooldown as the
			// cooldown key.
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \"" + alias + "\" for Command \"" + name + "\"");
			// Each alias gets its own literal node, runnable bare through execute, with every rank
			// subcommand attached as a child in the order listed.
			dispatcher.register(Commands.func_197057_a(alias).executes(this::execute)
					.then(RankCreate.register())
					.then(RankDelete.register())
					.then(RankAdd.register())
					.then(RankRemove.register())
					.then(RankPermission.register())
					.then(RankPriority.register())
					.then(RankPrefix.register())
					.then(RankSuffix.register())
					.then(RankTree.register())
					.then(RankInfo.register())
					.then(RankList.register())
					.then(RankCmds.register())
					.then(RankParent.register())
			);
		}
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {
		ServerPlayerEntity player;
		try {
			// Any source without a player stops here with the not-player error and a result of 0,
			// before any cooldown or charge.
			player = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			TextUtils.err(context, Errs.not_player());
			return 0;
		}

		// The cooldown check comes first, so a player still on cooldown is neither charged nor
		// queued.
		if(Methods.hasCooldown(player, this.name)) return 0;
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

		// The charge is taken only when the economy is enabled and the cost is positive. A failed
		// charge reports the needed cost and the current balance, then returns 0 without queuing.
		if(FeatureConfig.enable_economy.get() && cost > 0) {
			if(!data.charge(cost)) {
				TextUtils.err(player, Errs.not_enough_funds(cost, data.getBal()));
				return 0;
			}
		}
		// Returns 1 once the runnable is handed to CommandDelay; the rank listing itself happens
		// later, when it fires.
		CommandDelay.init(this, player, new CommandRunnable(player), false);
		return 1;
	}

	private static class CommandRunnable implements Runnable {

		/**
		 * Only the player is kept; its data is looked up again at run time.
		 */
		ServerPlayerEntity player;

		public CommandRunnable(ServerPlayerEntity player) {
			this.player = player;
		}

		@Override
		public void run() {
			// Because PlayerData is fetched here rather than at queue time, the player sees the
			// ranks as they stand when the runnable fires, including changes made during the
			// delay.
			PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
			TextUtils.msg(player, Msgs.rank_check(data.getRanks()));
		}
	}

}
