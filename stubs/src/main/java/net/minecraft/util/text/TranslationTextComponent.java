// Stand-in for Minecraft's TranslationTextComponent (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util.text;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TranslationTextComponent extends TextComponent {
    private static final Map<String, String> translations = new ConcurrentHashMap<>();

    private final String key;
    private final Object[] args;
    private final String text;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
        // This stub translates once, against the keys loaded so far; Minecraft looks the key up
        // again when the text is read.
        this.text = translate(key, args);
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    // The game loads assets/MODID/lang/en_us.json of each mod it loads.
    public static void loadLanguage(String modid) {
        try (InputStream in = TranslationTextComponent.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json")) {
            if (in == null) {
                return;
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            Map<String, String> lang = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
            translations.putAll(lang);
        } catch (Exception e) {
            System.err.println("Could not read the language file of " + modid + ": " + e);
        }
    }

    private static String translate(String key, Object[] args) {
        String pattern = translations.get(key);
        if (pattern == null) {
            return key;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : args[i];
        }
        try {
            // String.format accepts every specifier, while Minecraft's own parser accepts only %s,
            // %n$s and %%.
            return String.format(pattern, shown);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }
}
