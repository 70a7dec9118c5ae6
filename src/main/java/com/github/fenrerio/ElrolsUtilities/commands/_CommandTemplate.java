/*
 * Defines a "template" command that, when run, hands an empty runnable to CommandDelay together
 * with this command and the calling player. The constructor passes the name and the dummy
 * permission, delay and cooldown values from ConfigValues to _CmdBase, and register then reads the
 * name back from the base. Only sources that pass the permission test in register can reach
 * execute.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

public class _CommandTemplate extends _CmdBase {
	
	public _CommandTemplate() {
		super("template", ConfigValues.dummy_perm, ConfigValues.dummy_delay, ConfigValues.dummy_cooldown);
	}
	
	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		Logger.debug("Registering Command: \"" + this.name + "\"");
		// The requires predicate calls Methods.hasPermission with the same dummy_perm that was
		// given to the base constructor, so sources that fail the check cannot run the command.
		dispatcher.register(Commands.func_197057_a(this.name).requires((source) -> Methods.hasPermission(source, ConfigValues.dummy_perm))
				.executes((c) -> execute(c)));
	}
	
	@Override
	protected int execute(CommandContext<CommandSource> c) {
		ServerPlayerEntity player = null;
		try {
			// If reading the player throws, the exception is dropped and player keeps its null
			// value when it is passed to CommandDelay.init.
			player = c.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
		}
		
		// The work is handed to CommandDelay.init, and 1 is returned whatever that call does with
		// the runnable.
		CommandDelay.init(this, player, new TemplateRunnable());
		return 1;
	}
	
	private class TemplateRunnable implements Runnable {
		public TemplateRunnable() {}
		
		@Override
		public void run() {
			
		}
	}
	
}
