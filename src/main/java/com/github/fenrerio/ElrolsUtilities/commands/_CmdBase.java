package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.data.Permission;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * What every command has: its name, permission, delay and cooldown in seconds, the aliases it is
 * registered under and its cost.
 */
public abstract class _CmdBase {

    public String name;
    public Permission perm;
    public Integer delay;
    public Integer cooldown;
    public List<String> aliases;
    public int cost;

    /**
     * Registered under its name only.
     */
    public _CmdBase(String name, Permission perm, Integer delay, Integer cooldown) {
        this(perm, delay, cooldown, new ArrayList<>(List.of(name)));
        this.name = name;
    }

    /**
     * The name stays empty until register() takes the first alias.
     */
    public _CmdBase(Permission perm, Integer delay, Integer cooldown, List<String> aliases) {
        this.name = "";
        this.perm = perm;
        this.delay = delay;
        this.cooldown = cooldown;
        this.aliases = aliases;
    }

    public _CmdBase(ForgeConfigSpec.ConfigValue<String> perm, ForgeConfigSpec.IntValue delay, ForgeConfigSpec.IntValue cooldown,
                    ForgeConfigSpec.ConfigValue<List<String>> aliases, ForgeConfigSpec.IntValue cost) {
        this(new Permission(perm.get()), delay.get(), cooldown.get(), aliases.get());
        this.cost = cost.get();
    }

    public abstract void register(CommandDispatcher<CommandSource> dispatcher);

    abstract int execute(CommandContext<CommandSource> context);
}
