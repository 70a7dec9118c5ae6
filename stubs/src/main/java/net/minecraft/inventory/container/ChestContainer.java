// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;

// A chest view of rows x 9 slots over an inventory.
public class ChestContainer extends Container {
    private final IInventory inventory;
    private final int rows;

    /**
     * Unlike Minecraft, this adds no slots and never checks that the inventory holds rows x 9
     * slots.
     */
    public ChestContainer(int windowId, PlayerInventory playerInventory, IInventory inventory, int rows) {
        super(windowId);
        this.inventory = inventory;
        this.rows = rows;
        inventory.func_174889_b(playerInventory.field_70458_d);
    }

    public static ChestContainer func_216992_a(int id, PlayerInventory playerInventory, IInventory inventory) {
        return new ChestContainer(id, playerInventory, inventory, 3);
    }

    public static ChestContainer func_216989_d(int id, PlayerInventory playerInventory, IInventory inventory) {
        return new ChestContainer(id, playerInventory, inventory, 5);
    }

    public IInventory func_85151_d() { return inventory; }

    @Override public boolean func_75145_c(PlayerEntity player) { return inventory.func_70300_a(player); }
}
