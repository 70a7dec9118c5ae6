// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class SignTileEntity extends TileEntity {
    private final ITextComponent[] lines = {new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("")};

    public void func_212365_a(int line, ITextComponent text) { lines[line] = text; }
    public ITextComponent func_212366_a(int line) { return lines[line]; }

    // write: "Text1".."Text4" hold each line as JSON.
    @Override public CompoundNBT func_189515_b(CompoundNBT tag) {
        super.func_189515_b(tag);
        for (int i = 0; i < 4; i++) tag.func_74778_a("Text" + (i + 1), ITextComponent.Serializer.func_150696_a(lines[i]));
        return tag;
    }
}
