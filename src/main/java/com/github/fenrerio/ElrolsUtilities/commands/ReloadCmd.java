/*
 * Registers one reload command under each configured alias and runs Methods.reload() when it is
 * invoked. execute tries to resolve a player from the source. Non-player sources reload at once
 * and get the reply directly. Players are checked for cooldown, then handed to CommandDelay with a
 * CommandRunnable that does the same reload and reply later.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Runs Methods.reload(). Unlike the player-only commands here, it also accepts non-player sources.
 */
public class ReloadCmd extends _CmdBase {
	public ReloadCmd ()
	{
		super(ConfigValues.reload_perm,ConfigValues.reload_delay,ConfigValues.reload_cooldown,ConfigValues.reload_aliases);
	}
	
	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases) {
			PermInit.add(alias, perm.get());
			// The first alias becomes name, which execute uses as the cooldown key; later aliases
			// only add dispatcher entries and permissions.
			if (name.isEmpty())
				name = alias;
			Logger.debug("Registering Alias \""+alias+"\" for Command \""+ name +"\"");
			dispatcher.register(Commands.func_197057_a(alias).executes(this::execute));
		}
	}
	
	@Override
	protected int execute(CommandContext<CommandSource> context) {
		ServerPlayerEntity player = null;
		try {
			// This throws for non-player sources; the exception is swallowed, so player stays null
			// and picks the immediate path below.
			player = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) { }
		// Only players have a cooldown; returning 0 reports failure to the dispatcher.
		if(player!= null && Methods.hasCooldown(player, name)) return 0;
		
		if(player==null) {
			Methods.reload();
			TextUtils.msg(context.getSource(), Msgs.reloaded());
		}else{
			// Players go through cooldown and delay. The reply goes to the source captured now,
			// not one looked up later.
			CommandDelay.init(this, player, new CommandRunnable(context.getSource()), true);
		}
		
		return 1;
	}
	
	private static class CommandRunnable implements Runnable {
		
		CommandSource source;
		public CommandRunnable(CommandSource source) {
			this.source = source;
		}
		
		@Override
		public void run() {
			Methods.reload();
			TextUtils.msg(source, Msgs.reloaded());
		}
		
	}
}
