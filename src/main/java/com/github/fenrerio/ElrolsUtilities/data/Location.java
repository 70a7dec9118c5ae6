/*
 * Keeps a dimension by name with whole-block coordinates and a look direction, and turns the name
 * back into a live server world by searching the server's dimension keys; equality and hashing use
 * only the name and coordinates, so a location built with any look direction finds the same map
 * entry.
 */
package com.github.fenrerio.ElrolsUtilities.data;

import com.github.fenrerio.ElrolsUtilities.Main;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * A block position in one dimension, with the look direction. The dimension is kept by name so the
 * location survives the JSON files.
 */
public class Location {

    public String world;
    public int x, y, z;
    public float yaw, pitch;

    public Location(RegistryKey<World> world, BlockPos pos, float yaw, float pitch) {
        this.world = world.func_240901_a_().toString();
        this.x = pos.func_177958_n();
        this.y = pos.func_177956_o();
        this.z = pos.func_177952_p();
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Scans the server's dimension keys for one whose name string matches; null when none does,
     * and getWorldInstance then passes that null on.
     */
    public RegistryKey<World> getWorld() {
        for (RegistryKey<World> key : Main.mcServer.func_240770_D_()) {
            if (key.func_240901_a_().toString().equals(world)) {
                return key;
            }
        }
        return null;
    }

    public ServerWorld getWorldInstance() {
        RegistryKey<World> key = getWorld();
        return key == null ? null : Main.mcServer.func_71218_a(key);
    }

    public BlockPos getBlockPos() {
        return new BlockPos(x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Location)) {
            return false;
        }
        Location loc = (Location) o;
        // Yaw and pitch are left out on purpose: the shop handler builds lookup keys with 0 and 0,
        // and they must still equal a stored location with a real look direction.
        return world.equals(loc.world) && x == loc.x && y == loc.y && z == loc.z;
    }

    @Override
    public int hashCode() {
        // Built only from the fields equals compares, so equal locations always hash alike.
        return world.hashCode() + 31 * getBlockPos().hashCode();
    }
}
