/*
 * Repairs a player's items for the repair command and its "all" child, each with its own
 * permission node. execute(context, repairAll) checks that the source is a player and checks the
 * cooldown; for the single form it also checks the held item. It then charges and queues a
 * CommandRunnable through CommandDelay, which does the repair when it fires and reports the
 * result.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.CommandConfig;
import com.github.fenrerio.ElrolsUtilities.config.FeatureConfig;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.init.BlackLists;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Sets damage to 0 on the held item, or with "all" on every damaged stack in the inventory and
 * armour lists.
 */
public class RepairCmd extends _CmdBase {

	public RepairCmd(ForgeConfigSpec.ConfigValue<String> perm, ForgeConfigSpec.IntValue delay, ForgeConfigSpec.IntValue cooldown, ForgeConfigSpec.ConfigValue<List<String>> aliases, ForgeConfigSpec.IntValue cost) {
		super(perm, delay, cooldown, aliases, cost);
	}

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			// The "all" form gets its own node from repair_all_perm, so repairing everything can
			// be permitted apart from the single-item form, which uses perm.
			PermInit.add(alias + "_all", CommandConfig.repair_all_perm.get());
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \"" + alias + "\" for Command \"" + name + "\"");
			// The bare literal runs the single-item form through execute(context), and the "all"
			// child calls execute(c, true).
			dispatcher.register(Commands.func_197057_a(alias).executes(this::execute)
					.then(Commands.func_197057_a("all").executes((c) ->{return execute(c, true);})));
		}
	}

	protected int execute(CommandContext<CommandSource> context, boolean repairAll) {
		ServerPlayerEntity player;
		try {
			// A source without a player gets the not-player error and 0 before the cooldown is
			// looked at.
			player = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			TextUtils.err(context, Errs.not_player());
			return 0;
		}

		if(Methods.hasCooldown(player, this.name)) return 0;
		// The single-item form rejects a non-damageable or blacklisted held item before charging.
		// The "all" form skips these checks and is charged even if it repairs nothing.
		if(!repairAll && !player.func_184614_ca().func_77984_f()) {
			TextUtils.err(context, Errs.item_not_damageable());
			return 0;
		}
		// The held item's id is read for both forms but tested against the blacklist only when
		// repairAll is false.
		String held = player.func_184614_ca().func_77973_b().getRegistryName().toString();
		if(!repairAll && BlackLists.repair.contains(held)) {
			TextUtils.err(player, Errs.repair_blacklist(held));
			return 0;
		}
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

		if(FeatureConfig.enable_economy.get() && cost > 0) {
			if(!data.charge(cost)) {
				TextUtils.err(player, Errs.not_enough_funds(cost, data.getBal()));
				return 0;
			}
		}
		// Both checks are made again when the runnable fires, as the held item may have changed.
		CommandDelay.init(this, player, new CommandRunnable(player, repairAll), false);
		return 1;
	}


	@Override
	public int execute(CommandContext<CommandSource> context) {
		// The public one-argument execute is the single-item form, the same path as repairAll
		// false.
		return this.execute(context, false);
	}

	private static class CommandRunnable implements Runnable {

		ServerPlayerEntity player;
		boolean repairAll;

		public CommandRunnable(ServerPlayerEntity player, boolean repairAll) {
			this.player = player;
			this.repairAll = repairAll;
		}

		@Override
		public void run() {
			if(repairAll) {
				// For example, a damaged sword, a damaged helmet and one blacklisted damaged stack
				// give one blacklist error, two repairs and a reported count of 2. With nothing
				// damaged, the message still goes out with 0.
				int count = 0;
				// The main inventory and the armour list get the same rule and join one count.
				for(List<ItemStack> list : Arrays.asList(player.field_71071_by.field_70462_a, player.field_71071_by.field_70460_b)) {
				for(ItemStack stack : list) {
					// Empty, non-damageable and undamaged stacks are skipped and not counted.
					if(!stack.func_190926_b() && stack.func_77984_f() && stack.func_77951_h()) {
						String id = stack.func_77973_b().getRegistryName().toString();
						// A blacklisted stack is left unchanged, and each such stack sends its own
						// error, so several of them give several errors.
						if(BlackLists.repair.contains(id)) {
							TextUtils.err(player, Errs.repair_blacklist(id));
							continue;
						}
						stack.func_196085_b(0);
						count++;
					}
				}
				}
				TextUtils.msg(player, Msgs.all_item_repaired(""+count));
			} else {
				ItemStack stack = player.func_184614_ca();
				// A failing check here ends the run with only the error message; nothing in the
				// runnable gives back the cost charged in execute.
				if(!stack.func_77984_f()) {
					TextUtils.err(player, Errs.item_not_damageable());
					return;
				}
				String id = stack.func_77973_b().getRegistryName().toString();
				if(BlackLists.repair.contains(id)) {
					TextUtils.err(player, Errs.repair_blacklist(id));
					return;
				}
				stack.func_196085_b(0);
				// Unlike the all form, this path makes no damaged check, so an undamaged held item
				// is still set to 0 and gets the repaired message naming it.
				TextUtils.msg(player, Msgs.item_repaired(stack.func_200301_q().getString()));
			}
		}

	}

}
