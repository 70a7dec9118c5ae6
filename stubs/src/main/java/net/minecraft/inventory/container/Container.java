// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;

public abstract class Container {
    public final int field_75152_c;

    protected Container(int windowId) { field_75152_c = windowId; }

    // detectAndSendChanges: nothing to send in the stand-in.
    public void func_75142_b() { }
    public boolean func_75145_c(PlayerEntity player) { return true; }
}
