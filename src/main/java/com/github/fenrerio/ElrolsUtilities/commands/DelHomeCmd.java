/*
 * Registers a delhome command that removes one of the calling player's named homes after the
 * configured delay. With no argument it targets the home named "Home"; with a name argument,
 * completions come from ModSuggestions.suggestHomes. Both forms go through execute(c, name), which
 * rejects non-players, players on cooldown and names absent from the player's homes map before
 * scheduling the CommandRunnable with CommandDelay.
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

public class DelHomeCmd extends _CmdBase {
    public DelHomeCmd() {
        super("delhome", ConfigValues.delhome_perm, ConfigValues.delhome_delay, ConfigValues.delhome_cooldown);
    }

    /**
     * The name argument is a brigadier string argument, so it takes either a single word or a
     * quoted string; the argument node repeats the permission check of the root.
     */
    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + this.name + "\"");
        dispatcher.register(Commands.func_197057_a(this.name)
        .requires(source -> Methods.hasPermission(source, ConfigValues.delhome_perm)).executes(c -> {return this.execute(c);})
        .then(Commands.func_197056_a("name", StringArgumentType.string())
        .suggests((context, builder) -> {return ModSuggestions.suggestHomes(context, builder);})
        .requires(source -> Methods.hasPermission(source, ConfigValues.delhome_perm))
        .executes(c -> {return this.execute(c, StringArgumentType.getString(c, "name"));})));
    }

    /**
     * The name is looked up exactly as typed; unlike the home command there is no empty-name
     * fallback and no getHome step, so a quoted empty string just fails the containsKey test.
     */
    protected int execute(CommandContext<CommandSource> c, String name) {
        ServerPlayerEntity player;
        try { player = c.getSource().func_197035_h(); } catch (CommandSyntaxException e1) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }

        if (Methods.hasCooldown(player, this.name)) { return 0; }
        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
        // Checking now reports an unknown home without the delay; the runnable calls delHome
        // without checking again, so whatever happens to the map during the delay is not
        // re-validated.
        if (!data.homes.containsKey(name)) {
            TextUtils.err(player, TextValues.err.home_not_found(name));
            return 0;
        }
        CommandDelay.init(this, player, new CommandRunnable(player, data, name));
        return 1;
    }
	
    /**
     * The bare form delegates with the default name, so "/delhome" behaves exactly like "/delhome
     * Home".
     */
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        return this.execute(c, "Home");
    }
	
    /**
     * Carries the name validated by execute so the deletion and the confirmation message use the
     * same string.
     */
    private class CommandRunnable implements Runnable {
        ServerPlayerEntity player;
        PlayerData data;
        String name;
		
        public CommandRunnable(ServerPlayerEntity player, PlayerData data, String name) {
            this.player = player;
            this.data = data;
            this.name = name;
        }
		
        @Override
        public void run() {
            this.data.delHome(this.name);
            TextUtils.msg(this.player, TextValues.msg.delhome(this.name));
        }
    }
}
