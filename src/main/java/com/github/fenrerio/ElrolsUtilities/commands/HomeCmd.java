/*
 * Registers a home command that teleports the calling player to one of their saved homes after the
 * configured delay. The bare form and the name form both reach execute(c, name), with "Home" as
 * the default, and the argument offers completions from ModSuggestions.suggestHomes. execute falls
 * back to "Home" for an empty name, rejects non-players, players on cooldown and a missing
 * Main.serverData, then passes the name through PlayerData.getHome and requires the result to be a
 * key in homes before CommandDelay schedules the CommandRunnable.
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

public class HomeCmd extends _CmdBase {
    public HomeCmd() {
        super("home", ConfigValues.home_perm, ConfigValues.home_delay, ConfigValues.home_cooldown);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + this.name + "\"");
        dispatcher.register(Commands.func_197057_a(this.name)
        .requires(source -> Methods.hasPermission(source, ConfigValues.home_perm)).executes(c -> {return this.execute(c);})
        .then(Commands.func_197056_a("name", StringArgumentType.string())
        .suggests((context, builder) -> {return ModSuggestions.suggestHomes(context, builder);})
        .requires(source -> Methods.hasPermission(source, ConfigValues.home_perm))
        .executes(c -> {return this.execute(c, StringArgumentType.getString(c, "name"));})));
    }
	
    /**
     * Checks run in a fixed order: name default, player, cooldown, server data, home lookup; each
     * refusal returns 0 and only a scheduled teleport returns 1. Example: "/home """ parses an
     * empty quoted string, which becomes "Home" here, the same as a bare "/home".
     */
    protected int execute(CommandContext<CommandSource> c, String name) {
        if (name.isEmpty()) {
            name = "Home";
        }
        ServerPlayerEntity player;
        try {
            player = c.getSource().func_197035_h();
        } catch (CommandSyntaxException e1) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }
        if (Methods.hasCooldown(player, this.name)) {
            return 0;
        }
        // Without this guard the getPlayerData call below would throw on a null serverData; the
        // player gets no message, only the log line.
        if (Main.serverData == null) {
            Logger.err("Server Data was null");
            return 0;
        }
        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
        // From here on the name used for the lookup, the error message and the runnable is what
        // getHome returns, not the typed text.
        name = data.getHome(name);
        // Checking now reports a missing home without making the player wait out the delay.
        if (!data.homes.containsKey(name)) {
            TextUtils.err(player, TextValues.err.home_not_found(name));
            return 0;
        }
        CommandDelay.init(this, player, new CommandRunnable(player, data, name));
        return 1;
    }
	
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        return this.execute(c, "Home");
    }
	
    /**
     * Holds the PlayerData and home name, so the location is read from the map only when the delay
     * ends.
     */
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
            // Uses whatever location is stored under the name at run time; the presence check
            // happened in execute and is not repeated.
            Methods.teleport(this.player, this.data.homes.get(this.home));
            TextUtils.msg(this.player, TextValues.msg.welcome_home(this.home));
        }
    }
}
