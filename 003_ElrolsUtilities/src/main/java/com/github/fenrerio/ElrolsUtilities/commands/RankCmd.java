/*
 * Registers the /rank command tree and answers bare /rank by showing the calling player their own
 * ranks. The create, delete, add, remove, permission and weight subcommands hang under the /rank
 * literal as nodes built by their own classes. Bare /rank checks that the sender is a player, then
 * checks the cooldown, then hands a CommandRunnable to CommandDelay, and the rank lookup happens
 * only when that runnable runs.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankAdd;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankCreate;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankDelete;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankPermission;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankRemove;
import com.github.fenrerio.ElrolsUtilities.commands.rank.RankWeight;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

//TODO Write Javadocs

public class RankCmd extends _CmdBase {

    /**
     * The name and the rank permission, delay and cooldown values go to _CmdBase, and name is
     * reused below as the literal and the cooldown key.
     */
    public RankCmd() {
        super("rank", ConfigValues.rank_perm, ConfigValues.rank_delay, ConfigValues.rank_cooldown);
    }

    /**
     * Each Rank* class supplies its node through a static register(); because all six sit under
     * this literal, a source failing rank_perm cannot reach any of them.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + name + "\"");
        dispatcher.register((LiteralArgumentBuilder<CommandSource>)
                Commands.func_197057_a(name) // Base Command
                        .requires((source) -> Methods.hasPermission(source, ConfigValues.rank_perm)) // Permissions
                        .executes(c -> execute(c)) // Executes Code
                        .then(RankCreate.register())
                        .then(RankDelete.register())
                        .then(RankAdd.register())
                        .then(RankRemove.register())
                        .then(RankPermission.register())
                        .then(RankWeight.register())
        );
    }

    // /rank
    // base command
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        ServerPlayerEntity player;
        // A CommandSyntaxException here means the source is not a player; the sender gets
        // not_player and 0 is returned, so nothing is scheduled.
        try {
            player = c.getSource().func_197035_h();
        } catch (CommandSyntaxException e) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }

        // The cooldown is checked before any delay starts; a player still on cooldown gets 0 and
        // nothing is queued.
        if (Methods.hasCooldown(player, name)) {
            return 0;
        }

        // Returning 1 only means the request was queued; the rank message comes later from run.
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
            // Player data is looked up at run time, so rank changes made during the delay show in
            // the message.
            PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
            TextUtils.msg(player, TextValues.msg.rank_check(data.getRanks()));
        }

    }

}
