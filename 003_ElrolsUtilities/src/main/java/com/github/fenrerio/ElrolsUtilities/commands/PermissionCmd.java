/*
 * Registers a permission command whose bare form lists the calling player's stored permissions
 * after the configured delay; the add, check, clear and remove subcommands are built elsewhere and
 * attached as child nodes. execute resolves the player, stops on an active cooldown, fetches that
 * player's PlayerData from Main.serverData and hands a CommandRunnable to CommandDelay, which
 * later runs the listing. A source that is not a player skips cooldown and delay and gets the
 * header plus a single "*" line at once.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionAdd;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionCheck;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionClear;
import com.github.fenrerio.ElrolsUtilities.commands.permission.PermissionRemove;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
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
import net.minecraft.util.text.StringTextComponent;

public class PermissionCmd extends _CmdBase {
    public PermissionCmd() {
        super("permission", ConfigValues.perms_perm, ConfigValues.perms_delay, ConfigValues.perms_cooldown);
    }

    /**
     * The requires check sits on the root node, so a source lacking perms_perm cannot reach any
     * subcommand either; the root's executes runs only when no subcommand follows.
     */
    @Override
    public void register(CommandDispatcher<CommandSource> dispatcher) {
        Logger.debug("Registering Command: \"" + this.name + "\"");
        dispatcher
        .register(Commands.func_197057_a(this.name)
        .requires(source -> Methods.hasPermission(source, ConfigValues.perms_perm))
        .executes(c -> {return this.execute(c);}).then(PermissionAdd.register())
        .then(PermissionCheck.register()).then(PermissionClear.register())
        .then(PermissionRemove.register()));
    }
	
    /**
     * Returns 0 only when a player is still on cooldown; both the scheduled listing and the
     * immediate non-player reply count as success.
     */
    @Override
    protected int execute(CommandContext<CommandSource> c) {
        try {
            ServerPlayerEntity player = c.getSource().func_197035_h();
            if (Methods.hasCooldown(player, this.name)) {
                return 0;
            }
            PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
            CommandDelay.init(this, player, new CommandRunnable(player, data));
        } catch (CommandSyntaxException e) {
            // Non-player sources hold every permission
            TextUtils.msg(c, TextValues.msg.permissions());
            // The lone "*" line follows the same header a player would see, in place of a real
            // list.
            c.getSource().func_197030_a(new StringTextComponent("*"), true);
        }
        return 1;
    }
	
    /**
     * Holds the PlayerData reference rather than a list, so getPerms() is read when the delay ends
     * and changes made during the delay show up.
     */
    private class CommandRunnable implements Runnable {
        ServerPlayerEntity player;
        PlayerData data;
		
        public CommandRunnable(ServerPlayerEntity player, PlayerData data) {
            this.player = player;
            this.data = data;
        }
		
        @Override
        public void run() {
            TextUtils.msg(this.player, TextValues.msg.permissions());
            // A player with no permissions sees only the header.
            for (String p : this.data.getPerms()) {
                this.player.func_145747_a(new StringTextComponent(p));
            }
        }
    }
}
