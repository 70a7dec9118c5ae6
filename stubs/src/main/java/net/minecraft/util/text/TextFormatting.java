// Stand-in for Minecraft's TextFormatting (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util.text;

import java.util.regex.Pattern;

public enum TextFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    // A section sign and the character after it (or the end of the text).
    private static final Pattern CODE = Pattern.compile("\u00a7.?", Pattern.DOTALL);

    private final String text;

    TextFormatting(char code) {
        this.text = "\u00a7" + code;
    }

    @Override
    public String toString() {
        return text;
    }

    // stripFormatting: removes every § with the character that follows it.
    public static String func_110646_a(String s) {
        return s == null ? null : CODE.matcher(s).replaceAll("");
    }
}
