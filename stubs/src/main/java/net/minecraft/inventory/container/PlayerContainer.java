// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;

// The container a player has open when no other is.
public class PlayerContainer extends Container {
    private final PlayerInventory inventory;

    public PlayerContainer(PlayerInventory inventory) {
        super(0);
        this.inventory = inventory;
    }
}
