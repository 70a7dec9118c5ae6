/*
 * Builds tab-completion lists for brigadier arguments. Each public method picks a source of names
 * and hands it to suggest, which keeps only the names that start with what the player has typed so
 * far.
 */
package com.github.fenrerio.ElrolsUtilities.commands;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.libs.Permissions;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.CommandSource;

/**
 * Suggestions for command arguments: the caller's homes, the rank names and the known permission
 * nodes.
 */
public class ModSuggestions {

    public static CompletableFuture<Suggestions> suggestHomes(CommandContext<CommandSource> context, SuggestionsBuilder builder) throws CommandSyntaxException {
        // Uses the same lookup that InvseeCmd uses for the calling player; a source that is not a
        // player throws CommandSyntaxException, which goes back to brigadier instead of producing
        // suggestions.
        return suggest(Main.serverData.getPlayerData(context.getSource().func_197035_h().func_110124_au()).getHomeNames(), builder);
    }

    public static CompletableFuture<Suggestions> suggestRanks(CommandContext<CommandSource> context, SuggestionsBuilder builder) {
        return suggest(Main.serverData.rankMap.keySet(), builder);
    }

    public static CompletableFuture<Suggestions> suggestPerms(CommandContext<CommandSource> context, SuggestionsBuilder builder) {
        // Config perms come first, followed by any node from Permissions.permList that is not
        // already present.
        Set<String> perms = new LinkedHashSet<>(ConfigValues.perms);
        perms.addAll(Permissions.permList);
        return suggest(perms, builder);
    }

    private static CompletableFuture<Suggestions> suggest(Collection<String> names, SuggestionsBuilder builder) {
        // Matching ignores case: typing "Ho" suggests both "home" and "Holiday", and typing
        // nothing suggests every name.
        String typed = builder.getRemaining().toLowerCase();
        for (String name : names) {
            if (name.toLowerCase().startsWith(typed)) {
                builder.suggest(name);
            }
        }
        return builder.buildFuture();
    }
}
