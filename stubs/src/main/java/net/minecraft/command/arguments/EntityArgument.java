// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.command.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

// One player, given by name (a single word); the name is looked up when the command runs.
public class EntityArgument implements ArgumentType<String> {
    private static final SimpleCommandExceptionType NOT_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private static final SimpleCommandExceptionType EXPECTED = new SimpleCommandExceptionType(new LiteralMessage("Expected a player name"));

    public static EntityArgument func_197096_c() { return new EntityArgument(); }

    public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException {
        String player = context.getArgument(name, String.class);
        ServerPlayerEntity found = context.getSource().func_197028_i().func_184103_al().func_152612_a(player);
        if (found == null) throw NOT_FOUND.create();
        return found;
    }

    @Override public String parse(StringReader reader) throws CommandSyntaxException {
        String name = reader.readUnquotedString();
        if (name.isEmpty()) throw EXPECTED.createWithContext(reader);
        return name;
    }

    @Override public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (context.getSource() instanceof CommandSource) {
            String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
            for (ServerPlayerEntity player : ((CommandSource) context.getSource()).func_197028_i().func_184103_al().func_181057_v()) {
                String name = player.func_200200_C_().getString();
                if (name.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(name);
            }
        }
        return builder.buildFuture();
    }
}
