/*
 * Builds the text this mod sends to players and command sources. The msg and err overloads taking
 * a CommandContext or a player hand off to the CommandSource overloads, which put ModInfo.TAG in
 * front (err adds red after it) before passing the component to the source. formatString turns '&'
 * codes into TextFormatting values, and formatChat uses it to assemble a chat line from the
 * player's dominant rank, display name and message. sendMessage sends an untagged line to a player
 * or, when there is none, to the source.
 */
package com.github.fenrerio.ElrolsUtilities.libs.text;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.data.Rank;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.ModInfo;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;

public class TextUtils {

    /**
     * Unwraps the command context so every tagged message is built in one place, the CommandSource
     * overloads below.
     */
    public static void msg(CommandContext<CommandSource> src, TranslationTextComponent message) {
        msg(src.getSource(), message);
    }

    /**
     * Passes the result of func_195051_bN to whichever overload matches its type; the message is
     * unchanged.
     */
    public static void msg(ServerPlayerEntity sender, TranslationTextComponent message) {
        msg(sender.func_195051_bN(), message);
    }

    /**
     * The tag and the text are joined into one literal string, so the message is shown exactly as
     * given, with no translation.
     */
    public static void msg(CommandSource src, String message) {
        src.func_197030_a(new StringTextComponent(ModInfo.TAG + message), false);
    }

    /**
     * The translation component is attached to the tag component with func_150257_a rather than
     * flattened into a string, so it stays a separate TranslationTextComponent.
     */
    public static void msg(CommandSource src, TranslationTextComponent message) {
        src.func_197030_a(new StringTextComponent(ModInfo.TAG).func_150257_a(message), false);
    }

    public static void err(CommandContext<CommandSource> src, TranslationTextComponent message) {
        err(src.getSource(), message);
    }

    public static void err(ServerPlayerEntity sender, TranslationTextComponent message) {
        err(sender.func_195051_bN(), message);
    }

    public static void err(CommandSource src, String message) {
        // RED is placed after the tag, so only the message turns red and the tag keeps its own
        // look.
        src.func_197021_a(new StringTextComponent(ModInfo.TAG + TextFormatting.RED + message));
    }

    public static void err(CommandSource src, TranslationTextComponent message) {
        // Same layout as the String error overload, but the translated message is attached after
        // the red tag text.
        src.func_197021_a(new StringTextComponent(ModInfo.TAG + TextFormatting.RED).func_150257_a(message));
    }

    /**
     * Turns '&' colour and style codes into TextFormatting values, joining the pieces again with
     * plain string concatenation.
     */
    public static String formatString(String stringIn) {
        Logger.debug("Formatting string!" + stringIn);
        String out = "";
        // split takes a regex, but '&' has no special meaning there; trailing empty pieces are
        // dropped, so a string ending in '&' loses that character.
        String[] bits = stringIn.split("&");
        Logger.debug("Array size: " + bits.length);
        for (int i = 0; i < bits.length; i++) {
            // Text before the first '&' has no code to read and is copied as is.
            if (i == 0) {
                out += bits[i];
            } else {
                String bit = bits[i];
                // An empty piece comes from "&&" or a leading '&' and adds nothing, so "a&&b"
                // becomes "ab".
                if (!bit.isEmpty()) {
                    Logger.debug("First char: " + bit.charAt(0));
                    // Only the first character after '&' is read and it is case-sensitive: "&aBob"
                    // gives GREEN then "Bob", while "&ABob" matches no case.
                    switch (bit.charAt(0)) {
                        case '0':
                            bit = bit.substring(1);
                            bit = TextFormatting.BLACK + bit;
                            break;
                        case '1':
                            bit = bit.substring(1);
                            bit = TextFormatting.DARK_BLUE + bit;
                            break;
                        case '2':
                            bit = bit.substring(1);
                            bit = TextFormatting.DARK_GREEN + bit;
                            break;
                        case '3':
                            bit = bit.substring(1);
                            bit = TextFormatting.DARK_AQUA + bit;
                            break;
                        case '4':
                            bit = bit.substring(1);
                            bit = TextFormatting.DARK_RED + bit;
                            break;
                        case '5':
                            bit = bit.substring(1);
                            bit = TextFormatting.DARK_PURPLE + bit;
                            break;
                        case '6':
                            bit = bit.substring(1);
                            bit = TextFormatting.GOLD + bit;
                            break;
                        case '7':
                            bit = bit.substring(1);
                            bit = TextFormatting.GRAY + bit;
                            break;
                        case '8':
                            bit = bit.substring(1);
                            bit = TextFormatting.DARK_GRAY + bit;
                            break;
                        case '9':
                            bit = bit.substring(1);
                            bit = TextFormatting.BLUE + bit;
                            break;
                        case 'a':
                            bit = bit.substring(1);
                            bit = TextFormatting.GREEN + bit;
                            break;
                        case 'b':
                            bit = bit.substring(1);
                            bit = TextFormatting.AQUA + bit;
                            break;
                        case 'c':
                            bit = bit.substring(1);
                            bit = TextFormatting.RED + bit;
                            break;
                        case 'd':
                            bit = bit.substring(1);
                            bit = TextFormatting.LIGHT_PURPLE + bit;
                            break;
                        case 'e':
                            bit = bit.substring(1);
                            bit = TextFormatting.YELLOW + bit;
                            break;
                        case 'f':
                            bit = bit.substring(1);
                            bit = TextFormatting.WHITE + bit;
                            break;
                        case 'k':
                            bit = bit.substring(1);
                            bit = TextFormatting.OBFUSCATED + bit;
                            break;
                        case 'l':
                            bit = bit.substring(1);
                            bit = TextFormatting.BOLD + bit;
                            break;
                        case 'm':
                            bit = bit.substring(1);
                            bit = TextFormatting.STRIKETHROUGH + bit;
                            break;
                        case 'n':
                            bit = bit.substring(1);
                            bit = TextFormatting.UNDERLINE + bit;
                            break;
                        case 'o':
                            bit = bit.substring(1);
                            bit = TextFormatting.ITALIC + bit;
                            break;
                        case 'r':
                            bit = bit.substring(1);
                            bit = TextFormatting.RESET + bit;
                            break;
                        // An unknown code keeps its text, and the '&' removed by split is put
                        // back, so "5 & 6" stays "5 & 6".
                        default:
                            if (i > 0) {
                                bit = "&" + bit;
                            }
                            break;
                    }
                    out += bit;
                }
            }
        }
        return out;
    }

    /**
     * The chat line of a player: the prefix of the dominant rank, the name and the rank's suffix,
     * then the message.
     */
    public static ITextComponent formatChat(ServerPlayerEntity player, String message) {
        // Looks up the stored data with the player's func_110124_au value; getDomRank picks the
        // single rank whose prefix and suffix are used.
        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
        Rank rank = data.getDomRank();
        ITextComponent text = new StringTextComponent("");
        // An empty prefix adds nothing, so there is no leading space; otherwise RESET stops the
        // prefix's colours from spilling onto the name.
        if (!rank.prefix.isEmpty()) {
            String prefix = TextUtils.formatString(rank.prefix);
            text.func_150258_a(prefix + TextFormatting.RESET + " ");
        }

        text.func_150258_a(Methods.getDisplayName(player));
        if (!rank.suffix.isEmpty()) {
            // The suffix gets its leading space and a trailing RESET, so its codes do not run into
            // ": " or the message.
            text.func_150258_a(" " + formatString(rank.suffix) + TextFormatting.RESET);
        }
        text.func_150258_a(": ");

        // Codes in the message are applied only when color_chat_enable is on and the player passes
        // the color_chat_perm check; in any other case "&c" stays as literal text.
        if (ConfigValues.color_chat_enable) {
            if (Methods.hasPermission(player.func_195051_bN(), ConfigValues.color_chat_perm)) {
                Logger.debug("Color chat enabled");
                text.func_150258_a(formatString(message));
            } else {
                Logger.debug("Doesnt have permission to use color chat");
                text.func_150258_a(message);
            }
        } else {
            Logger.debug("Color chat disabled");
            text.func_150258_a(message);
        }

        return text;
    }

    /**
     * A plain line: to the player when there is one, else to the source.
     */
    public static void sendMessage(CommandSource source, ServerPlayerEntity player, String message) {
        // Unlike msg, no tag or formatting is added, so the text arrives exactly as passed.
        if (player != null) {
            player.func_145747_a(new StringTextComponent(message));
        } else {
            source.func_197030_a(new StringTextComponent(message), false);
        }
    }
}
