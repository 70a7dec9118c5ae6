/*
 * Registers /setspawn, which stores the calling player's location as the server spawn in
 * Main.serverData. The command checks that the sender is a player, checks the cooldown and refuses
 * to run while Main.serverData is null. It then queues a CommandRunnable through CommandDelay,
 * which records the location and confirms it to the player.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

//TODO Write Javadocs

public class SetSpawnCmd extends _CmdBase {

    public SetSpawnCmd() {
        super("setspawn", ConfigValues.setspawn_perm, ConfigValues.setspawn_delay, ConfigValues.setspawn_cooldown);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + name + "\"");
        dispatcher.register(
                Commands.func_197057_a(name)
                        .requires((source) -> {
                            return Methods.hasPermission(source, ConfigValues.setspawn_perm);
                        }).executes((c) -> {
                    return execute(c);
                })
        );
    }

    @Override
    protected int execute(CommandContext<CommandSource> c) {
        ServerPlayerEntity player;
        try {
            player = c.getSource().func_197035_h();
        } catch (CommandSyntaxException e) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }

        // A player still on cooldown gets 0 and nothing is queued.
        if (Methods.hasCooldown(player, name)) {
            return 0;
        }

        // This null check happens at command time; run reads Main.serverData again when it
        // executes.
        if (Main.serverData == null) {
            Logger.err("Server Data was null");
            return 0;
        }

        // Returns 1 once queued; the spawn changes only later, inside run.
        CommandDelay.init(this, player, new CommandRunnable(player));
        return 1;
    }

    private class CommandRunnable implements Runnable {

        ServerPlayerEntity player;

        public CommandRunnable(ServerPlayerEntity player) {
            this.player = player;
        }

        @Override
        public void run() {
            // The location is read at run time, so the spawn is where the player stands once the
            // delay ends.
            Main.serverData.setSpawn(Methods.getPlayerLocation(player));
            TextUtils.msg(player, TextValues.msg.set_spawn());
        }

    }

}
