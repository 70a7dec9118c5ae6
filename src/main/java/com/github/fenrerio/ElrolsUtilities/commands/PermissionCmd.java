/*
 * Provides the root permission command. Run bare by a player, it lists that player's own
 * permissions after the cooldown, the charge and the delay; run by any other source, it sends the
 * permissions header followed by "*". Its add, check, clear, list and remove subcommands come from
 * the permission package and are attached under every alias.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionAdd;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionCheck;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionClear;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionList;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionRemove;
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
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.ForgeConfigSpec;

public class PermissionCmd extends _CmdBase {

	public PermissionCmd(ForgeConfigSpec.ConfigValue<String> perm, ForgeConfigSpec.IntValue delay, ForgeConfigSpec.IntValue cooldown, ForgeConfigSpec.ConfigValue<List<String>> aliases, ForgeConfigSpec.IntValue cost) {
		super(perm, delay, cooldown, aliases, cost);
	}

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		// All thirteen nodes per alias, covering the root and each subcommand path, use this
		// command's single perm value. name is set from the first alias only.
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			PermInit.add(alias + "_add", perm.get());
			PermInit.add(alias + "_add_player", perm.get());
			PermInit.add(alias + "_add_player_perm", perm.get());
			PermInit.add(alias + "_check", perm.get());
			PermInit.add(alias + "_check_player", perm.get());
			PermInit.add(alias + "_clear", perm.get());
			PermInit.add(alias + "_clear_player", perm.get());
			PermInit.add(alias + "_list", perm.get());
			PermInit.add(alias + "_list_filter", perm.get());
			PermInit.add(alias + "_remove", perm.get());
			PermInit.add(alias + "_remove_player", perm.get());
			PermInit.add(alias + "_remove_player_perm", perm.get());
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \"" + alias + "\" for Command \"" + name + "\"");
			dispatcher.register(Commands.func_197057_a(alias).executes(this::execute)
								.then(PermissionAdd.register())
								.then(PermissionCheck.register())
								.then(PermissionClear.register())
								.then(PermissionList.register())
								.then(PermissionRemove.register())
			);
		}
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {
		// Everything from the player lookup to the queueing sits in one try, so a source that is
		// not a player skips the cooldown and the charge and goes straight to the catch.
		try {
			ServerPlayerEntity player = context.getSource().func_197035_h();

			if(Methods.hasCooldown(player, this.name)) return 0;
			PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

			if(FeatureConfig.enable_economy.get() && cost > 0) {
				if(!data.charge(cost)) {
					TextUtils.err(player, Errs.not_enough_funds(cost, data.getBal()));
					return 0;
				}
			}
			// The PlayerData passed here is the one just charged. Its permissions are read only
			// when the runnable fires after the delay.
			CommandDelay.init(this, player, new CommandRunnable(player, data), false);
		} catch (CommandSyntaxException e) {
			// A non-player source gets the header and a lone "*" line, with true passed to
			// func_197030_a, and the call still returns 1.
			TextUtils.msg(context, Msgs.permissions());
			context.getSource().func_197030_a(new StringTextComponent("*"), true);
		}
		// Only a cooldown or a failed charge returns 0; a queued listing and the non-player path
		// both count as success.
		return 1;
	}

	private static class CommandRunnable implements Runnable {

		ServerPlayerEntity player;
		PlayerData data;

		public CommandRunnable(ServerPlayerEntity player, PlayerData data) {
			this.player = player;
			this.data = data;
		}

		@Override
		public void run() {
			TextUtils.msg(player, Msgs.permissions());
			// Each permission string goes out as its own message, so an empty set shows just the
			// header.
			for(String permission : data.getPerms()) {
				TextUtils.sendMessage(player.func_195051_bN(), player, permission);
			}
		}
	}

}
