/*
 * Registers an enderchest command that opens the calling player's own ender chest inventory as a
 * chest screen after the configured delay. execute accepts only player sources and stops on
 * cooldown before handing a CommandRunnable to CommandDelay. When it runs, the runnable takes the
 * player's ender chest inventory, ties it to a fresh EnderChestTileEntity placed at the player's
 * position, and opens a ChestContainer over that inventory, titled with the translation key
 * container.enderchest.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextValues;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EnderChestInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.SimpleNamedContainerProvider;
import net.minecraft.tileentity.EnderChestTileEntity;
import net.minecraft.util.text.TranslationTextComponent;

public class EndChestCmd extends _CmdBase {
    public EndChestCmd() {
        super("enderchest", ConfigValues.endchest_perm, ConfigValues.endchest_delay, ConfigValues.endchest_cooldown);
    }

    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + this.name + "\"");
        dispatcher.register(Commands.func_197057_a(this.name).requires(source -> Methods.hasPermission(source, ConfigValues.endchest_perm)).executes((c) -> this.execute(c)));
    }
	
    /**
     * Returns 0 for non-players and active cooldowns and 1 once scheduled; no other state is
     * checked before the delay.
     */
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        ServerPlayerEntity player;
        try {
            player = c.getSource().func_197035_h();
        } catch (CommandSyntaxException e1) {
            TextUtils.err(c, TextValues.err.not_player());
            return 0;
        }
        if (Methods.hasCooldown(player, this.name)) { return 0; }
        CommandDelay.init(this, player, new CommandRunnable(player));
        return 1;
    }
	
    /**
     * Only the player is captured; the inventory is fetched when the delay ends, not when the
     * command is typed.
     */
    private class CommandRunnable implements Runnable {
        ServerPlayerEntity player;
		
        public CommandRunnable(ServerPlayerEntity player) {
            this.player = player;
        }
		
        @Override
        public void run() {
            // The inventory belongs to the captured player, so each player can only open their own
            // ender chest through this command.
            EnderChestInventory ec = this.player.func_71005_bN();
            ec.func_174889_b(this.player);
            // Bind the ender chest inventory to a temporary tile entity at the player's position
            EnderChestTileEntity te = new EnderChestTileEntity();
            te.func_174878_a(this.player.func_180425_c());
            te.func_145834_a(this.player.field_70170_p);
            // The binding is done before the container opens; the provider lambda below hands this
            // same ec object to ChestContainer, with the window id and player inventory supplied
            // by the provider and its third parameter unused.
            ec.func_146031_a(te);
            // The chest view opens the inventory for the player itself.
            this.player.func_213829_a(new SimpleNamedContainerProvider((id, inventory, p) -> ChestContainer.func_216992_a(id, inventory, ec),
                    new TranslationTextComponent("container.enderchest")));
        }
    }
}
