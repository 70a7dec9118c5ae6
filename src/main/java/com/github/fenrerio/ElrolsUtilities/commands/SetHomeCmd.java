/*
 * Registers /sethome and /sethome <name>, which store the player's current location as a named
 * home in their PlayerData. Both forms go through execute(c, name): player check, cooldown check,
 * a null check on Main.serverData and a home-count limit. After that a CommandRunnable holding the
 * player, the looked-up PlayerData and the name is handed to CommandDelay. The location is read
 * and the home added only when the runnable runs.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

//TODO Write Javadocs

public class SetHomeCmd extends _CmdBase {

    public SetHomeCmd() {
        super("sethome", ConfigValues.sethome_perm, ConfigValues.sethome_delay, ConfigValues.sethome_cooldown);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + name + "\"");
        // Bare /sethome uses the default name Home. The name argument uses
        // StringArgumentType.string(), so it takes a single unquoted word or a quoted string.
        dispatcher.register(
                Commands.func_197057_a(name)
                        .requires((source) -> {
                            return Methods.hasPermission(source, ConfigValues.sethome_perm);
                        }).executes((c) -> {
                    return execute(c);
                }).then(Commands.func_197056_a("name", StringArgumentType.string())
                        .requires((source) -> Methods.hasPermission(source, ConfigValues.sethome_perm))
                        .executes((c) -> {
                            return execute(c, StringArgumentType.getString(c, "name"));
                        }))
        );
    }

    /**
     * The name parameter is the home name, not the command name.
     */
    protected int execute(CommandContext<CommandSource> c, String name) {
        ServerPlayerEntity player;
        try {
            player = c.getSource().func_197035_h();
        } catch (CommandSyntaxException e) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }

        // the parameter shadows the command name field
        if (Methods.hasCooldown(player, this.name)) {
            return 0;
        }

        // A null Main.serverData is only logged on the server; the sender gets no message and 0 is
        // returned.
        if (Main.serverData == null) {
            Logger.err("Server Data was null");
            return 0;
        }

        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

        // For example, with maxHomes 3 a player holding 3 homes gets max_home and 0, while one
        // holding 2 may queue a third.
        if (data.homes.size() >= data.maxHomes) {
            TextUtils.err(c, TextValues.err.max_home());
            return 0;
        }

        // The PlayerData fetched here is the object run adds the home to.
        CommandDelay.init(this, player, new CommandRunnable(player, data, name));
        return 1;
    }

    @Override
    protected int execute(CommandContext<CommandSource> c) {
        return execute(c, "Home");
    }

    private class CommandRunnable implements Runnable {

        ServerPlayerEntity player;
        PlayerData data;
        String home;

        public CommandRunnable(ServerPlayerEntity player, PlayerData data, String home) {
            this.player = player;
            this.data = data;
            this.home = home;
        }

        @Override
        public void run() {
            // The location is taken when the runnable runs, so the home marks where the player
            // stands after the delay, not where they typed the command.
            data.addHome(home, Methods.getPlayerLocation(player));
            TextUtils.msg(player, TextValues.msg.set_home(home));
        }

    }

}
