/*
 * Makes a target player run a command or send chat. The full form is the alias, then a player,
 * then a greedy rest-of-line string. The shorter forms reach the four-argument execute with an
 * empty cmd and stop there. A non-empty cmd is wrapped in a CommandRunnable and handed to
 * CommandDelay under the target player rather than the sender, and no cooldown is checked.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;

public class SudoCmd extends _CmdBase {

    public SudoCmd() {
        super(ConfigValues.sudo_perm, ConfigValues.sudo_delay, ConfigValues.sudo_cooldown, ConfigValues.sudo_aliases);
    }
    
    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        for(String alias : aliases) {
			// Two permission entries per alias, the plain one and one ending in "_player", both
			// with the same value.
			PermInit.add(alias, perm.get());
			PermInit.add(alias+"_player", perm.get());
    		if(name.isEmpty()) name = alias;
    		Logger.debug("Registering Alias \""+alias+"\" for Command \""+name+"\"");
        	dispatcher.register(
        			Commands.func_197057_a(alias)
        			.executes(this::execute)
        			.then(
        				Commands.func_197056_a("player", EntityArgument.func_197096_c())
        				.executes(context -> execute(context, context.getSource(), EntityArgument.func_197089_d(context, "player"), ""))
        				.then(
        						Commands.func_197056_a("cmd", StringArgumentType.greedyString())
        						.executes(context -> execute(context, context.getSource(), EntityArgument.func_197089_d(context, "player"), StringArgumentType.getString(context, "cmd")))
        						)
        				)
        			
        	);
        }
    }
    
    protected int execute(CommandContext<CommandSource> context, CommandSource source, ServerPlayerEntity player, String cmd) {
    	// An empty cmd, as from the bare alias or the alias with only a player, schedules nothing
    	// and returns 0.
    	if(cmd.isEmpty()) return 0;
    	CommandDelay.init(this, player, new CommandRunnable(source, player, cmd), false);
    	return 1; 
	}
  
    @Override
    protected int execute(CommandContext<CommandSource> context) {
		ServerPlayerEntity player = null;
		// A non-player source gets the not-player error. A player source goes on with itself as
		// target and an empty cmd, which the four-argument execute drops.
		try{ player = context.getSource().func_197035_h(); } catch (CommandSyntaxException e) {
			TextUtils.err(context.getSource(), Errs.not_player());
			return 0;
		}
		return execute(context, context.getSource(), player, "");
    }
    
    private static class CommandRunnable implements Runnable {

    	ServerPlayerEntity player;
    	CommandSource source;
    	String cmd;
    	
		public CommandRunnable (CommandSource source, ServerPlayerEntity target, String cmd) {
			player = target; this.source = source; this.cmd = cmd;
		}
		
		/**
		 * For "c:hello" the target sends the chat text "hello" with the two prefix characters cut
		 * off. For "say hi" the whole string goes through a call on Main.mcServer together with a
		 * value taken from the target.
		 */
		@Override
		public void run() {
			// "c:" prefix sends the rest as chat from the player instead of running it as a command
			if(cmd.startsWith("c:"))
				Main.mcServer.func_184103_al().func_177452_b(player, TextUtils.formatChat(player, cmd.substring(2)));
			else
				Main.mcServer.func_195571_aL().func_197059_a(player.func_195051_bN(), cmd);
		}
    	
    }
}
