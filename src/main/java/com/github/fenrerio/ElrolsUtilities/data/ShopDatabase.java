/*
 * Keeps chest shops in memory, keyed first by a world's registry name as a string and then by a
 * block position written as comma-joined coordinates, and writes the whole object through
 * JsonMethods to shops.dat under Main.dir's data folder. Lookups and permission checks go through
 * getShops, which hands back an empty map for an unknown world so callers never see null. addShop
 * saves after each insert, and load swaps in the stored map when one is read back.
 */
package com.github.fenrerio.ElrolsUtilities.data;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.libs.JsonMethods;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class ShopDatabase {

    /**
     * Outer key is the world's registry name; inner key is the string form built by string(pos).
     */
    private Map<String, Map<String, ChestShop>> shops = new HashMap<>();

    public ShopDatabase() { }

    public boolean exists(Location loc) {
        ResourceLocation world = loc.getWorld().getRegistryName();
        if(shops.containsKey(world.toString())) {
            return shops.get(world.toString()).containsKey(string(loc.getBlockPos()));
        }
        return false;
    }

    /**
     * The answer comes from the first shop whose chest is at loc; a location that is no shop's
     * chest can be opened by anyone.
     */
    public boolean canOpen(Location loc, ServerPlayerEntity player) {
        for(ChestShop shop : getShops(loc.getWorld().getRegistryName()).values()) {
            if(shop == null)
                continue;
            if(shop.getChest() == null)
                continue;
            if(!shop.getChest().equals(loc))
                continue;
            return shop.canEdit(player);
        }
        return true;
    }

    /**
     * Unlike canOpen, every shop whose chest is at loc is checked, and a single refusal denies the
     * link; no match means true.
     */
    public boolean canLink(Location loc, ServerPlayerEntity player) {
        for(ChestShop shop : getShops(loc.getWorld().getRegistryName()).values()) {
            if(shop == null)
                continue;
            if(shop.getChest() == null)
                continue;
            if(!shop.getChest().equals(loc))
                continue;
            if(!shop.canEdit(player)) {
                return false;
            }
        }
        return true;
    }

    public Map<String, ChestShop> getShops(ResourceLocation world) {
        // The default map is never stored, so putting into it changes nothing here.
        return shops.getOrDefault(world.toString(), new HashMap<>());
    }

    public ChestShop getShop(ResourceLocation world, BlockPos pos) {
        return getShops(world).get(string(pos));
    }

    public ChestShop getShop(Location loc) {
        if(loc.getWorld() == null)
            return null;
        return getShop(loc.getWorld().getRegistryName(), loc.getBlockPos());
    }

    public boolean addShop(ChestShop shop) {
        ResourceLocation world = shop.loc.getWorld().getRegistryName();
        Map<String, ChestShop> map = shops.getOrDefault(world.toString(), new HashMap<>());

        // A second shop at an occupied position is refused and the first one is kept.
        if(map.containsKey(string(shop.loc.getBlockPos())))
            return false;

        map.put(string(shop.loc.getBlockPos()), shop);
        // This put is what registers a map newly made for an unseen world; without it the insert
        // would be lost.
        shops.put(world.toString(), map);
        this.save();
        return true;
    }

    public boolean removeShop(ResourceLocation world, BlockPos pos) {
        Map<String, ChestShop> map = shops.getOrDefault(world.toString(), new HashMap<>());

        if(!map.containsKey(string(pos)))
            return false;

        map.remove(string(pos));

        shops.put(world.toString(), map);
        return true;
    }

    public boolean removeShop(Location loc) {
        return removeShop(loc.getWorld().getRegistryName(), loc.getBlockPos());
    }

    public void save() {
        File file = new File(Main.dir, "/data");
        JsonMethods.save(file, "/shops.dat", this);
    }

    public void load() {
        File file = new File(Main.dir, "/data");

        ShopDatabase database = JsonMethods.load(file, "/shops.dat", ShopDatabase.class);


        // A null result leaves the current shops map unchanged.
        if(database != null) {
            shops = database.shops;
        }
        Main.getLogger().info(shops);
    }

    private String string(BlockPos pos) {
        // The pos method splits this same form back, passing the parts to BlockPos in the order
        // written here.
        return pos.func_177958_n() + "," + pos.func_177956_o() + "," + pos.func_177952_p();
    }

    private BlockPos pos(String string) {
        String[] coords = string.split(",");
        return new BlockPos(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2]));
    }
}
