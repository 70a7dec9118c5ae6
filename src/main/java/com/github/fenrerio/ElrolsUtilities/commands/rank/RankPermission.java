/*
 * Groups the rank permission subcommands under a "permission" branch, attaching the branches built
 * by RankPermissionAdd and RankPermissionRemove.
 */
package com.github.fenrerio.ElrolsUtilities.commands.rank;

import com.mojang.brigadier.builder.ArgumentBuilder;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;

public class RankPermission {
	
	public static ArgumentBuilder<CommandSource, ?> register() {
		return Commands.func_197057_a("permission")
		.then(RankPermissionAdd.register())
		.then(RankPermissionRemove.register());
	}
	
}
