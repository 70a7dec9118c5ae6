/*
 * Handles shop signs and their chests when a player clicks or breaks a block. A click on a sign
 * looks up a shop by the sign's location in Main.shopDatabase: with no shop it tries to create
 * one, and for a player who may not edit it runs a trade and redraws the sign. A click on any
 * other block, and the breaking of any block that is not a shop sign, goes through the database's
 * canOpen check. Trades move money through PlayerData in Main.serverData. Items move through the
 * count, take and put helpers, which serve both the chest and the player's inventory.
 */
package com.github.fenrerio.ElrolsUtilities.events;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.CommandConfig;
import com.github.fenrerio.ElrolsUtilities.data.ChestShop;
import com.github.fenrerio.ElrolsUtilities.data.Location;
import com.github.fenrerio.ElrolsUtilities.data.Permission;
import com.github.fenrerio.ElrolsUtilities.data.PlayerData;
import com.github.fenrerio.ElrolsUtilities.data.ShopType;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;
import com.github.fenrerio.ElrolsUtilities.libs.SignUtils;
import com.github.fenrerio.ElrolsUtilities.libs.text.Errs;
import com.github.fenrerio.ElrolsUtilities.libs.text.Msgs;
import com.github.fenrerio.ElrolsUtilities.libs.text.TextUtils;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

/**
 * Joins signs, chests and the ShopDatabase: a shop sign clicked by its owner becomes a shop, a
 * click by anyone else trades, a shop's chest opens and breaks only for those who may edit the
 * shop, and the owner breaking the sign removes the shop.
 */
public class ChestShopHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        if (world.field_72995_K || !(event.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        // The look direction is 0 here; Location.equals ignores it, so this key still finds a shop
        // stored at this sign.
        Location loc = new Location(world.func_234923_W_(), event.getPos(), 0, 0);
        TileEntity tile = world.func_175625_s(event.getPos());
        if (tile instanceof SignTileEntity) {
            ChestShop shop = Main.shopDatabase.getShop(loc);
            if (shop == null) {
                create(player, (SignTileEntity) tile);
            } else if (!shop.canEdit(player)) {
                trade(player, shop);
                // The sign is redrawn after every trade attempt, including one refused for stock
                // or funds.
                SignUtils.updateSign((SignTileEntity) tile, shop);
            }
        } else if (!Main.shopDatabase.canOpen(loc, player)) {
            TextUtils.err(player, Errs.shop_locked());
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPlayer();
        Location loc = new Location(event.getWorld().func_234923_W_(), event.getPos(), 0, 0);
        ChestShop shop = Main.shopDatabase.getShop(loc);
        // The broken block is not a shop sign, but it may still be a shop's chest, which canOpen
        // guards.
        if (shop == null) {
            if (!Main.shopDatabase.canOpen(loc, player)) {
                TextUtils.err(player, Errs.shop_locked());
                event.setCanceled(true);
            }
            return;
        }
        if (!shop.canEdit(player)) {
            TextUtils.err(player, Errs.shop_not_yours());
            event.setCanceled(true);
            return;
        }
        // The removal is saved at once, before the player is told.
        Main.shopDatabase.removeShop(loc);
        Main.shopDatabase.save();
        TextUtils.msg(player, Msgs.shop_removed());
    }

    /**
     * A sign that does not read as a shop, or names another owner, is left alone.
     */
    private static void create(ServerPlayerEntity player, SignTileEntity sign) {
        ChestShop shop = SignUtils.parseShop(sign);
        // A null parse, or a shop without a sign location, ends creation quietly, so ordinary
        // signs stay ordinary.
        if (shop == null || shop.loc == null) return;
        if (!Methods.hasPermission(player.func_195051_bN(), new Permission(CommandConfig.chestshop.perm.get()))) return;
        if (shop.type.isAdmin()) {
            if (!Methods.hasPermission(player.func_195051_bN(), new Permission(CommandConfig.chestshop_adminperm.get()))) {
                TextUtils.err(player, Errs.shop_no_admin());
                return;
            }
        } else if (!player.func_110124_au().equals(shop.getUUID())) {
            return;
        }
        ItemStack held = player.func_184614_ca();
        if (held.func_190926_b()) {
            TextUtils.err(player, Errs.shop_no_item());
            return;
        }
        // The held stack is copied and set to a count of 1, so the shop keeps the item and its
        // data but not the held count.
        ItemStack item = held.func_77946_l();
        item.func_190920_e(1);
        shop.setItem(item);
        // The chest can only be the block directly below the sign. If that block is not a chest,
        // or canLink refuses it, the shop is still added, without a chest.
        BlockPos below = sign.func_174877_v().func_177977_b();
        Location chest = new Location(shop.loc.getWorld(), below, 0, 0);
        if (ChestShop.isValidStorage(sign.func_145831_w().func_175625_s(below)) && Main.shopDatabase.canLink(chest, player)) {
            shop.setChest(chest);
        }
        Main.shopDatabase.addShop(shop);
        SignUtils.updateSign(sign, shop);
        TextUtils.msg(player, Msgs.shop_created(shop.type.name));
    }

    /**
     * Buy: the player pays and takes qty items from the chest. Sell: the player hands qty items in
     * and is paid. The owner's balance and chest take the other side; admin shops have neither.
     */
    private static void trade(ServerPlayerEntity player, ChestShop shop) {
        boolean buying = shop.type == ShopType.Buy || shop.type == ShopType.AdminBuy;
        float price = buying ? shop.buy : shop.sell;
        // A price of -1 marks a side that is not offered, so a click on it does nothing.
        if (price < 0) return;
        PlayerData data = Main.serverData.getPlayerData(player.func_110124_au());
        // A null owner, as admin shops get, skips every stock, chest and owner-payment step below.
        PlayerData owner = shop.type.isAdmin() ? null : Main.serverData.getPlayerData(shop.getUUID());
        IItemHandler chest = shop.getItemHandler();
        String item = shop.getItem().func_77973_b().getRegistryName().toString();
        // A player shop whose chest is gone cannot trade in either direction.
        if (owner != null && chest == null) {
            TextUtils.err(player, Errs.shop_no_stock());
            return;
        }
        if (buying) {
            // Example: with qty 16 and only 10 matching items in the chest, the trade stops here
            // before any money moves.
            if (owner != null && count(chest, shop.getItem()) < shop.qty) {
                TextUtils.err(player, Errs.shop_no_stock());
                return;
            }
            if (!data.charge(price)) {
                TextUtils.err(player, Errs.shop_funds(price, data.getBal()));
                return;
            }
            if (owner != null) {
                take(chest, shop.getItem(), shop.qty);
                // The owner is paid by a charge of the negated price.
                owner.charge(-price);
            }
            ItemStack stack = shop.getItem().func_77946_l();
            stack.func_190920_e(shop.qty);
            player.field_71071_by.func_70441_c(stack);
            TextUtils.msg(player, Msgs.shop_bought(shop.qty, item, price));
        } else {
            // The player's inventory is wrapped so the same count and take helpers work on it as
            // on the chest.
            IItemHandler inventory = new InvWrapper(player.field_71071_by);
            if (count(inventory, shop.getItem()) < shop.qty) {
                TextUtils.err(player, Errs.shop_no_items(shop.qty, item));
                return;
            }
            // The owner's balance is only checked here; it is charged after the items have moved.
            if (owner != null && owner.getBal() < price) {
                TextUtils.err(player, Errs.shop_owner_funds());
                return;
            }
            ItemStack stack = shop.getItem().func_77946_l();
            stack.func_190920_e(shop.qty);
            // This is a dry run: if the chest cannot hold all qty items, the trade stops before
            // the player loses anything.
            if (owner != null && !put(chest, stack, true).func_190926_b()) {
                TextUtils.err(player, Errs.shop_no_room());
                return;
            }
            // Items leave the player only after the item, funds and room checks have passed; the
            // chest then gets the real insert of the same stack.
            take(inventory, shop.getItem(), shop.qty);
            if (owner != null) {
                put(chest, stack, false);
                owner.charge(price);
            }
            data.charge(-price);
            TextUtils.msg(player, Msgs.shop_sold(shop.qty, item, price));
        }
        if (owner != null) {
            // Only an owner who is online is told of the trade.
            ServerPlayerEntity online = Methods.getPlayerFromUUID(shop.getUUID());
            if (online != null) {
                TextUtils.msg(online, Msgs.shop_customer(Methods.getDisplayName(player), buying ? "bought" : "sold", shop.qty, item));
            }
        }
    }

    /**
     * Adds up the sizes of every non-empty stack that matches the item. Example: two matching
     * slots of 64 and one of 10 give 138.
     */
    private static int count(IItemHandler handler, ItemStack item) {
        int count = 0;
        for (int i = 0; i < handler.getSlots(); i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (!stack.func_190926_b() && stack.func_77969_a(item)) count += stack.func_190916_E();
        }
        return count;
    }

    private static void take(IItemHandler handler, ItemStack item, int qty) {
        // The loop stops once qty reaches 0. When a slot holds fewer than asked, the rest comes
        // from later slots. Example: qty 16 over slots of 10 and 64 takes 10, then 6.
        for (int i = 0; i < handler.getSlots() && qty > 0; i++) {
            ItemStack stack = handler.getStackInSlot(i);
            if (!stack.func_190926_b() && stack.func_77969_a(item)) {
                qty -= handler.extractItem(i, qty, false).func_190916_E();
            }
        }
    }

    /**
     * Returns what did not fit.
     */
    private static ItemStack put(IItemHandler handler, ItemStack stack, boolean simulate) {
        // Works on a copy, so the caller's stack keeps its count; trade passes the same stack
        // first for the dry run and then for the real insert.
        ItemStack rest = stack.func_77946_l();
        for (int i = 0; i < handler.getSlots() && !rest.func_190926_b(); i++) {
            // Each slot gets what the slots before it left over; with simulate true the handler
            // itself is not changed.
            rest = handler.insertItem(i, rest, simulate);
        }
        return rest;
    }
}
