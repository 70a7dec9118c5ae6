// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.CommandEvent;

public class Commands {
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public static LiteralArgumentBuilder<CommandSource> func_197057_a(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<CommandSource, T> func_197056_a(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSource> func_197054_a() { return dispatcher; }

    // handleCommand: parse, let CommandEvent listeners veto or swap the parse, run, report errors to the source.
    public int func_197059_a(CommandSource source, String command) {
        if (command.startsWith("/")) command = command.substring(1);
        try {
            CommandEvent event = new CommandEvent(dispatcher.parse(command, source));
            // A vetoed command returns 0 here and sends the listener's exception message to the
            // source; Forge instead returns 1 and rethrows an unchecked exception.
            if (MinecraftForge.EVENT_BUS.post(event)) {
                if (event.getException() != null) source.func_197021_a(new StringTextComponent(String.valueOf(event.getException().getMessage())));
                return 0;
            }
            ParseResults<CommandSource> parse = event.getParseResults();
            return dispatcher.execute(parse);
        } catch (CommandSyntaxException e) {
            source.func_197021_a(new StringTextComponent(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            source.func_197021_a(new StringTextComponent("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }
}
