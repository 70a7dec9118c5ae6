/*
 * Repairs the player's held item, or with the "all" literal every eligible inventory stack, after
 * the configured command delay. register adds a plain alias that runs execute(context) and an
 * "all" child that runs execute(context, true). Both paths end in the two-argument execute, which
 * checks the source and cooldown, and for a single item checks func_77984_f on the stack from
 * func_184614_ca. It then hands a CommandRunnable to CommandDelay. Items whose registry id is in
 * BlackLists.repair are never repaired.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.CommandDelay;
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

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

public class RepairCmd extends _CmdBase {
    public RepairCmd() {
        super(ConfigValues.repair_perm, ConfigValues.repair_delay, ConfigValues.repair_cooldown, ConfigValues.repair_aliases);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        for (String alias : aliases) {
            PermInit.add(alias, perm.get());
            // The "all" child has its own node with repair_all_perm, so repairing one item and
            // repairing everything can be granted separately.
            PermInit.add(alias + "_all", ConfigValues.repair_all_perm.get());
            if (name.isEmpty())
                name = alias;
            Logger.debug("Registering Alias \"" + alias + "\" for Command \"" + name + "\"");
            dispatcher.register(Commands.func_197057_a(alias)
                    .executes(this::execute)
                    .then(Commands.func_197057_a("all").executes(c -> execute(c, true)))
            );
        }
    }

    @Override
    public int execute(CommandContext<CommandSource> context) {
        return execute(context, false);
    }

	/**
	 * Returns 1 once the repair is scheduled, not when it happens. Returns 0 for a non-player, an
	 * active cooldown, or a single-item request whose stack fails func_77984_f; the all path skips
	 * that held-item check.
	 */
	protected int execute(CommandContext<CommandSource> context, boolean repairAll) {
		ServerPlayerEntity player;
		try {
			player = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			TextUtils.err(context, Errs.not_player());
			return 0;
		}
		if (Methods.hasCooldown(player, name)) return 0;
		
		if(!repairAll&&!player.func_184614_ca().func_77984_f()) {
			TextUtils.err(context, Errs.item_not_damageable());
			return 0;
		}

		CommandDelay.init(this, player, new CommandRunnable(player, repairAll), false);
		return 1;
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
		    // Only stacks actually passed to func_196085_b(0) are counted. For example, with three
		    // stacks passing both checks and one of them blacklisted, the player gets one
		    // blacklist error and a message built from "2".
		    if(repairAll) {
                int count = 0;
                for (ItemStack stack : player.field_71071_by.field_70462_a) {
                    if (!stack.func_190926_b() && stack.func_77984_f()) {
                        String id = stack.func_77973_b().getRegistryName().toString();
                        if(!BlackLists.repair.contains(id)) {
                            ++count;
                            stack.func_196085_b(0);
                        }else TextUtils.err(player, Errs.repair_blacklist(id));
                    }
                }
                TextUtils.msg(player, Msgs.all_item_repaired(count+""));
                return;
            }
		    // The held stack is fetched and checked again because it is read after the delay and
		    // may not be the one checked in execute.
		    ItemStack stack = player.func_184614_ca();
            if (!stack.func_77984_f()) {
                TextUtils.err(player, Errs.item_not_damageable());
                return;
            }
            String id = stack.func_77973_b().getRegistryName().toString();
            if(!BlackLists.repair.contains(id)) {
                stack.func_196085_b(0);
                TextUtils.msg(player, Msgs.item_repaired(stack.func_200301_q().getString()));
            }else TextUtils.err(player, Errs.repair_blacklist(id));
		}
	}
}
