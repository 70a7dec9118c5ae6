// Stand-in for Minecraft's TextComponent (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();

    @Override
    public ITextComponent func_150257_a(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public ITextComponent func_150258_a(String text) {
        return func_150257_a(new StringTextComponent(text));
    }

    @Override
    public String func_150254_d() {
        // No style is kept in this stub, so unlike Minecraft no formatting codes are added here.
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent s : siblings) {
            sb.append(s.func_150254_d());
        }
        return sb.toString();
    }

    @Override
    public String getString() {
        return func_150254_d();
    }
}
