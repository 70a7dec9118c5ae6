/*
 * Registers the rank command under each configured alias and, when an alias is run with no
 * subcommand, shows the calling player their own ranks. register records permission nodes for
 * every alias, then attaches the subcommand trees built by the Rank* classes under that alias's
 * literal. execute rejects non-player sources and players on cooldown, then hands a
 * CommandRunnable to CommandDelay. When the runnable runs, it reads the player's PlayerData from
 * Main.database and messages the rank list. The name field is taken from the first alias and is
 * the key passed to the cooldown check.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankAdd;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankCreate;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankDelete;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankParent;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankPermission;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankPrefix;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankPriority;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankRemove;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankSuffix;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankTree;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.CommandDelay;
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

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

public class RankCmd extends _CmdBase
{
	public RankCmd ()
    {
        // The four rank entries of ConfigValues go to _CmdBase, which supplies the perm, aliases
        // and name fields used below.
        super(ConfigValues.rank_perm,ConfigValues.rank_delay,ConfigValues.rank_cooldown,ConfigValues.rank_aliases);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        for(String alias : aliases) {
            // Only the bare alias uses the command's own permission, while every node after it
            // uses rank_change_perm, so seeing ranks and changing them can be granted separately.
            PermInit.add(alias, perm.get());
            // Node names join the alias and each later step with underscores; for example, alias
            // "rank" yields "rank_permission_add_rank_perm".
            PermInit.add(alias+"_create", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_create_name", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_delete", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_delete_name", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_add", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_add_player", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_add_player_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_remove", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_remove_player", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_remove_player_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_permission", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_permission_add", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_permission_add_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_permission_add_rank_perm", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_permission_remove", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_permission_remove_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_permission_remove_rank_perm", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_priority", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_priority_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_priority_rank_priority", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_prefix", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_prefix_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_prefix_rank_prefix", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_parent", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_parent_add", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_parent_add_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_parent_add_rank_parent", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_parent_remove", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_parent_remove_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_parent_remove_rank_parent", ConfigValues.rank_change_perm.get());
            // The tree entries are added only as full four-part names, with no shorter tree nodes
            // beside them.
            PermInit.add(alias+"_tree_add_rank_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_tree_remove_rank_rank", ConfigValues.rank_change_perm.get());
            PermInit.add(alias+"_tree_time_rank_time", ConfigValues.rank_change_perm.get());
            // Only the first alias becomes name, because later aliases find it non-empty, so every
            // alias shares one cooldown key.
            if (name.isEmpty())
                name = alias;
            Logger.debug("Registering Alias \""+alias+"\" for Command \""+ name +"\"");
            // Each alias gets its own literal root with the same ten subcommands attached, so all
            // aliases behave alike.
            dispatcher.register(
                    Commands.func_197057_a(alias).executes(this::execute)
                            .then(RankCreate.register())
                            .then(RankDelete.register())
                            .then(RankAdd.register())
                            .then(RankRemove.register())
                            .then(RankPermission.register())
                            .then(RankPriority.register())
                            .then(RankPrefix.register())
                            .then(RankSuffix.register())
                            .then(RankTree.register())
                            .then(RankParent.register())
            );
        }
    }

    @Override
	protected int execute(CommandContext<CommandSource> context) {
        ServerPlayerEntity player;
		try {
			player = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			TextUtils.err(context, Errs.not_player());
			return 0;
		}
		if(Methods.hasCooldown(player, name)) return 0;
		
		// The runnable keeps the player object, so the ranks shown are those held when the delay
		// ends, not when the command was typed.
		CommandDelay.init(this, player, new CommandRunnable(player), false);
		return 1;
	}
	
	private static class CommandRunnable implements Runnable {
		
		ServerPlayerEntity player;
		public CommandRunnable(ServerPlayerEntity player) {
			this.player = player;
		}
		
		@Override
		public void run() {
			// The value of func_110124_au() is the lookup key into Main.database, and
			// getStringRanks supplies the text that rank_check formats.
			PlayerData data = Main.database.get(player.func_110124_au());
			TextUtils.msg(player, Msgs.rank_check(data.getStringRanks()));
		}
		
	}
}
