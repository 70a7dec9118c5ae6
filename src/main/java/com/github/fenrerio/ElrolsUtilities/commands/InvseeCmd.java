/*
 * Registers each configured alias with a required player argument and, when run, opens the
 * caller's view of the target's inventory after the command's delay. Execution finds the caller
 * and the target, stops on a cooldown, charges the cost when the economy is on, and then hands a
 * CommandRunnable to CommandDelay. CommandDelay runs that work after the delay and then starts
 * this command's cooldown. Each alias's permission is recorded in PermInit for both steps of the
 * path.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.FeatureConfig;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.data.TargetInventory;
import com.github.fenrerio.ElrolsUtilities.init.PermInit;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Opens for the caller a 5-row chest view over the inventory of the player given in the "player"
 * argument, so taking from the view takes from that player.
 */
public class InvseeCmd extends _CmdBase {

	/**
	 * The base constructor reads each config value once, here, so this instance keeps the values
	 * it was built with.
	 */
	public InvseeCmd(ForgeConfigSpec.ConfigValue<String> perm, ForgeConfigSpec.IntValue delay, ForgeConfigSpec.IntValue cooldown, ForgeConfigSpec.ConfigValue<List<String>> aliases, ForgeConfigSpec.IntValue cost) {
		super(perm, delay, cooldown, aliases, cost);
	}

	@Override
	public void register(CommandDispatcher<CommandSource> dispatcher) {
		for(String alias : aliases) {
			// These keys match the path PermInit.onCommand builds: for an alias "x", "/x Steve"
			// parses as nodes "x" then "player", so it checks "x" and then "x_player".
			PermInit.add(alias, perm.get());
			PermInit.add(alias + "_player", perm.get());
			// The name comes from the first alias, and the cooldown is keyed on the name, so every
			// alias shares one cooldown.
			if(name.isEmpty()) name = alias;
			Logger.debug("Registering Alias \"" + alias + "\" for Command \"" + name + "\"");
			// Only the argument form runs; the bare alias is an incomplete command.
			dispatcher.register(Commands.func_197057_a(alias)
					.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
							.executes(this::execute)));
		}
	}

	@Override
	protected int execute(CommandContext<CommandSource> context) {
		ServerPlayerEntity player;
		ServerPlayerEntity target;
		try {
			// A source that fails this lookup gets the not-player error: only a player can see a
			// view.
			player = context.getSource().func_197035_h();
		} catch (CommandSyntaxException e) {
			TextUtils.err(context.getSource(), Errs.not_player());
			return 0;
		}
		try {
			target = EntityArgument.func_197089_d(context, "player");
		} catch (CommandSyntaxException e) {TextUtils.err(context.getSource(), e.getMessage());return 0;}

		// The cooldown is checked before charging, so a player who is still cooling down pays
		// nothing.
		if(Methods.hasCooldown(player, this.name)) return 0;
		PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());

		// When the economy is off or the cost is 0, nothing is charged.
		if(FeatureConfig.enable_economy.get() && cost > 0) {
			if(!data.charge(cost)) {
				TextUtils.err(player, Errs.not_enough_funds(cost, data.getBal()));
				return 0;
			}
		}
		CommandDelay.init(this, player, new CommandRunnable(player, target), false);
		// Success is reported once the work is scheduled, before the view opens.
		return 1;
	}

	private static class CommandRunnable implements Runnable {

		/**
		 * Both players are captured when the command runs and are used as they are when the delay
		 * ends.
		 */
		ServerPlayerEntity player;
		ServerPlayerEntity target;

		public CommandRunnable(ServerPlayerEntity player, ServerPlayerEntity target) {
			this.player = player;
			this.target = target;
		}

		@Override
		public void run() {
			// The view reads and writes the target's own inventory lists through TargetInventory.
			player.func_213829_a(new SimpleNamedContainerProvider((id, inv, p) -> ChestContainer.func_216989_d(id, inv, new TargetInventory(target)),
					Msgs.invsee_title(Methods.getDisplayName(target))));
		}

	}

}
