/*
 * Registers a delwarp command that removes a named warp from the shared warp map in
 * Main.serverData after the configured delay. The name argument is required, because only the
 * argument node has executes. execute validates the name against warpMap, then for a player source
 * applies the cooldown and passes that player to CommandDelay, and for any other source passes
 * null as the player. The CommandRunnable keeps the CommandSource so the confirmation goes to
 * whoever issued the command.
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
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

public class DelWarpCmd extends _CmdBase {
    public DelWarpCmd() {
        super("delwarp", ConfigValues.delwarp_perm, ConfigValues.delwarp_delay, ConfigValues.delwarp_cooldown);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + this.name + "\"");
        dispatcher.register(Commands.func_197057_a(this.name).requires(source -> Methods.hasPermission(source, ConfigValues.delwarp_perm))
        .then(Commands.func_197056_a("name", StringArgumentType.string()).requires(source -> Methods.hasPermission(source, ConfigValues.delwarp_perm))
        .executes(c -> {return this.execute(c);})));
    }
	
    /**
     * Name validation comes before the player lookup, so players and non-player sources get the
     * same errors through the context.
     */
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        String name = StringArgumentType.getString(c, "name");
	    	
        // An empty name can arrive as a quoted empty string; it is reported with its own message
        // rather than as an unknown warp.
        if(name.isEmpty()) { TextUtils.err(c, TextValues.err.no_warp_name()); return 0;}
        // Unknown names fail here before any delay starts; the runnable calls delWarp without
        // checking again.
        if(!Main.serverData.warpMap.containsKey(name)) { TextUtils.err(c, TextValues.err.warp_not_found(name)); return 0; }
	    	
        ServerPlayerEntity player;
        try {
            player = c.getSource().func_197035_h();
            if(Methods.hasCooldown(player, this.name)) { return 0; }
            CommandDelay.init(this, player, new CommandRunnable(c.getSource(), name));
        } catch (CommandSyntaxException e) {
            // Not a player (e.g. console): run without a player
            CommandDelay.init(this, null, new CommandRunnable(c.getSource(), name));
        }
		
		return 1;
	}
	/**
	 * Stores the source rather than a player so one runnable serves both the player path and the
	 * null-player path.
	 */
	private class CommandRunnable implements Runnable {
		
		CommandSource source;
		String name;
		
		public CommandRunnable(CommandSource source, String name) {
			this.source = source;
			this.name = name;
		}
		
		@Override
		public void run() {
			Main.serverData.delWarp(this.name);
			TextUtils.msg(this.source, TextValues.msg.delwarp(this.name));
		}
		
	}
}
