package com.github.fenrerio.ElrolsUtilities.data;

import com.github.fenrerio.ElrolsUtilities.config.CommandConfig;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

/**
 * One shop: its sign (loc), the chest it sells from, the item, how many a trade moves (qty) and
 * the buy and sell prices (-1 when not offered).
 */
public class ChestShop {

    public ShopType type;
    public int qty;
    public float buy;
    public float sell;
    public Location loc;
    private UUID owner;
    private Location chest;
    private ItemStack item;

    public UUID getUUID() {
        return owner;
    }

    public void setUUID(UUID owner) {
        this.owner = owner;
    }

    public Location getChest() {
        return chest;
    }

    public void setChest(Location chest) {
        this.chest = chest;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    /**
     * The owner may change the shop; an admin shop, which has none, those with the admin perm.
     */
    public boolean canEdit(ServerPlayerEntity player) {
        if (owner != null) {
            return owner.equals(player.func_110124_au());
        }
        return Methods.hasPermission(player.func_195051_bN(), new Permission(CommandConfig.chestshop_adminperm.get()));
    }

    /**
     * The linked chest's items, or null when it is gone.
     */
    public IItemHandler getItemHandler() {
        if (chest == null || chest.getWorldInstance() == null) {
            return null;
        }
        TileEntity tile = chest.getWorldInstance().func_175625_s(chest.getBlockPos());
        return isValidStorage(tile) ? new InvWrapper((IInventory) tile) : null;
    }

    public static boolean isValidStorage(TileEntity tile) {
        return tile instanceof ChestTileEntity;
    }
}
