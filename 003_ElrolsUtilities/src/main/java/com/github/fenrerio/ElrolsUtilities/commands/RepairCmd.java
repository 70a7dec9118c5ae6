/*
 * Registers /repair, which repairs the held item, and /repair <repairAll>, which with true walks
 * two inventory lists of the player. Both forms go through execute(c, repairAll): player check,
 * cooldown check, and, for a single item, a func_77984_f pre-check on the held stack; then a
 * CommandRunnable is handed to CommandDelay. The runnable reads the inventory again when it runs.
 * It skips each item whose registry name is in BlackLists.repair, with one error per skipped item,
 * and reports what it repaired.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.init.BlackLists;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

//TODO Write Javadocs

public class RepairCmd extends _CmdBase {


    public RepairCmd() {
        super("repair", ConfigValues.repair_perm, ConfigValues.repair_delay, ConfigValues.repair_cooldown);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + name + "\"");
        // The repairAll node adds repair_all_perm on top of the parent's repair_perm, so a player
        // may be allowed plain /repair but not the argument form.
        dispatcher.register((LiteralArgumentBuilder<CommandSource>)
                Commands.func_197057_a(name) // Base Command
                        .requires((source) -> Methods.hasPermission(source, ConfigValues.repair_perm)) // Permissions
                        .executes(c -> execute(c)) // Executes Code
                        .then(Commands.func_197056_a("repairAll", BoolArgumentType.bool()) // Add Argument
                                .requires(source -> Methods.hasPermission(source, ConfigValues.repair_all_perm)) // Permissions
                                .executes(c -> execute(c, BoolArgumentType.getBool(c, "repairAll"))) // Executes Code
                        )
        );
    }

    // /repair <repairAll>
    int execute(CommandContext<CommandSource> c, boolean repairAll) {
        ServerPlayerEntity player;
        try {
            player = c.getSource().func_197035_h();
        } catch (CommandSyntaxException e) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }

        if (Methods.hasCooldown(player, name)) {
            return 0;
        }

        // With repairAll false, a held stack failing func_77984_f is rejected now, before anything
        // is queued; the blacklist is consulted only later, in run.
        if(!repairAll && !player.func_184614_ca().func_77984_f()){
            TextUtils.err(c, TextValues.err.item_not_damageable());
            return 0;
        }

        // Only the player and the flag are captured; the stacks themselves are read when the
        // runnable runs.
        CommandDelay.init(this, player, new CommandRunnable(player, repairAll));
        return 1;
    }

    // /repair
    // base command
    @Override
    int execute(CommandContext<CommandSource> c) {
        // Plain /repair behaves exactly like /repair false.
        return execute(c, false);
    }

    private class CommandRunnable implements Runnable {

        ServerPlayerEntity player;
        boolean repairAll;

        public CommandRunnable(ServerPlayerEntity player, boolean repairAll) {
            this.player = player;
            this.repairAll = repairAll;
        }

        @Override
        public void run() {
            if(repairAll) {
                // count grows only for stacks actually passed to func_196085_b(0). For example,
                // three stacks passing both checks, one of them blacklisted, give one blacklist
                // error and a final count of 2.
                int count = 0;
                // field_70460_b is walked first and field_70462_a second, with the same rules per
                // stack: func_77984_f, then func_77951_h, then the blacklist.
                for (ItemStack stack : player.field_71071_by.field_70460_b) {
                    if (stack.func_77984_f()) {
                        if (stack.func_77951_h()) {
                            // The registry name as a string is the key looked up in
                            // BlackLists.repair.
                            String id = stack.func_77973_b().getRegistryName().toString();
                            if(BlackLists.repair.contains(id)) {
                                TextUtils.err(player, TextValues.err.repair_blacklist(id));
                                // continue skips only this stack, and the loop goes on with the
                                // rest.
                                continue;
                            }
                            stack.func_196085_b(0);
                            ++count;
                        }
                    }
                }
                for (ItemStack stack : player.field_71071_by.field_70462_a) {
                    if (stack.func_77984_f()) {
                        if (stack.func_77951_h()) {
                            String id = stack.func_77973_b().getRegistryName().toString();
                            if(BlackLists.repair.contains(id)) {
                                TextUtils.err(player, TextValues.err.repair_blacklist(id));
                                continue;
                            }
                            stack.func_196085_b(0);
                            ++count;
                        }
                    }
                }
                // count + "" turns the int into the String the message takes; a count of 0 is
                // still reported.
                TextUtils.msg(player, TextValues.msg.all_item_repaired(count + ""));
            } else {
                ItemStack stack = player.func_184614_ca();
                // The held item may have changed during the delay.
                if(!stack.func_77984_f()) {
                    TextUtils.err(player, TextValues.err.item_not_damageable());
                    return;
                }
                // Unlike the repairAll path, this single-item path does not test func_77951_h, so
                // any stack passing func_77984_f and the blacklist is reset and reported.
                String id = stack.func_77973_b().getRegistryName().toString();
                if(BlackLists.repair.contains(id)) {
                    TextUtils.err(player, TextValues.err.repair_blacklist(id));
                    return;
                }
                stack.func_196085_b(0);
                TextUtils.msg(player, TextValues.msg.item_repaired(stack.func_200301_q().func_150254_d()));
            }
        }

    }

}
