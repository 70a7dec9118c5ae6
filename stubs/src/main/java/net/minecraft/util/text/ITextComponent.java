// Stand-in for Minecraft's ITextComponent (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public interface ITextComponent {
    // appendSibling
    ITextComponent func_150257_a(ITextComponent sibling);

    // appendText
    ITextComponent func_150258_a(String text);

    // formatted text: own text then the siblings, § codes kept
    String func_150254_d();

    // same text as func_150254_d (later mappings)
    String getString();

    // this component's own text only
    String func_150261_e();

    class Serializer {
        private Serializer() {
        }

        // toJson: {"text":"..."} with the siblings folded into the text
        public static String func_150696_a(ITextComponent component) {
            JsonObject o = new JsonObject();
            o.addProperty("text", component.getString());
            return o.toString();
        }

        // fromJson: null for null, blank or unparsable input
        public static ITextComponent func_240643_a_(String json) {
            if (json == null || json.isBlank()) {
                return null;
            }
            try {
                return fromElement(JsonParser.parseString(json));
            } catch (RuntimeException e) {
                return null;
            }
        }

        // A JSON string, or an object with "text" and optional "extra" siblings.
        private static ITextComponent fromElement(JsonElement e) {
            if (e.isJsonPrimitive()) {
                return new StringTextComponent(e.getAsString());
            }
            if (!e.isJsonObject()) {
                return null;
            }
            JsonObject o = e.getAsJsonObject();
            JsonElement text = o.get("text");
            if (text == null || !text.isJsonPrimitive()) {
                return null;
            }
            ITextComponent c = new StringTextComponent(text.getAsString());
            JsonElement extra = o.get("extra");
            if (extra != null && extra.isJsonArray()) {
                for (JsonElement x : (JsonArray) extra) {
                    ITextComponent s = fromElement(x);
                    if (s == null) {
                        return null;
                    }
                    c.func_150257_a(s);
                }
            }
            return c;
        }
    }
}
