/*
 * Adds a named player to the calling player's trusted set. Both the bare alias and the alias with
 * a player route to one execute. It checks, in order, the target, the calling player, the
 * cooldown, the server data and whether the target is already trusted, and returns 0 at the first
 * failure. When all of these pass, CommandDelay receives a CommandRunnable that records the trust
 * and notifies both players after the delay.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;

public class TrustCmd extends _CmdBase {
	
	public TrustCmd() {
		super(ConfigValues.trust_perm, ConfigValues.trust_delay, ConfigValues.trust_cooldown, ConfigValues.trust_aliases);
	}

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases) {
			// One permission entry per alias, since both branches share it.
			PermInit.add(alias, perm.get());
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \""+alias+"\" for Command \""+name+"\"");
			dispatcher.register(
					Commands.func_197057_a(alias)
					.executes(this::execute).then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
							.executes(this::execute)
							)
					);
		}
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {
		ServerPlayerEntity player;
		ServerPlayerEntity target = null;
		// The target is resolved first. A missing player (IllegalArgumentException on the bare alias)
		// or one not found tells the sender why and returns 0.
		try { target = EntityArgument.func_197089_d(context, "player");} catch (CommandSyntaxException | IllegalArgumentException e) { TextUtils.err(context.getSource(), e.getMessage()); return 0; }
		// This error goes through the overload that takes the context rather than the source.
		try { player = context.getSource().func_197035_h(); } catch (CommandSyntaxException e) { TextUtils.err(context, Errs.not_player()); return 0; }
		if(Methods.hasCooldown(player, name)) return 0;
			
		// Checked only after the cooldown. A null serverData is logged, and the sender gets no
		// message.
		if(Main.serverData == null) { Logger.err("Server Data was null"); return 0; }
		
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
		PlayerData tdata = Main.serverData.getPlayerData(target.func_110124_au());
        
        // The trust check reads the caller's data. The target's PlayerData is fetched only to name
        // the target in the is_trusted error.
        if(data.isTrusted(target.func_110124_au())) {
        	TextUtils.err(player, Errs.is_trusted(tdata.getDisplayName())); return 0;
        }
        
        // The delay and cooldown belong to the caller, not the target.
        CommandDelay.init(this, player, new CommandRunnable(player, target), false);
		
        return 1;
	}
	
	private static class CommandRunnable implements Runnable {

		ServerPlayerEntity player;
		ServerPlayerEntity target;

		public CommandRunnable(ServerPlayerEntity player, ServerPlayerEntity target) {
			this.player = player;
			this.target = target;
		}
		
		@Override
		public void run() {
			// PlayerData is fetched again when the delay ends rather than carried over from
			// execute, and the trust is recorded before either message is sent. Both messages take
			// display names from PlayerData, not from the entities.
			PlayerData playerData = Main.serverData.getPlayerData(player.func_110124_au());
			playerData.trust(target.func_110124_au());
			PlayerData targetData = Main.serverData.getPlayerData(target.func_110124_au());
			TextUtils.msg(player, Msgs.trusted_player(targetData.getDisplayName()));
			TextUtils.msg(target, Msgs.trusted_by_player(playerData.getDisplayName()));
		}
	}
}
