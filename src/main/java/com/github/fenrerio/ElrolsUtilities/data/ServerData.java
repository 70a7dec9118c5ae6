package com.github.fenrerio.ElrolsUtilities.data;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.init.Ranks;
import com.github.fenrerio.ElrolsUtilities.libs.JsonMethods;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the mod keeps for the server, saved by JsonMethods as serverdata.dat.
 */
public class ServerData {

    public Map<UUID, PlayerData> players = new HashMap<>();
    public Map<String, Rank> rankMap = new HashMap<>();
    public Map<String, Location> warpMap = new HashMap<>();
    public Location spawn;

    public ServerData() {
        rankMap.put(Ranks.default_rank.name, Ranks.default_rank);
    }

    /**
     * A player seen for the first time gets new data.
     */
    public PlayerData getPlayerData(UUID uuid) {
        return players.computeIfAbsent(uuid, PlayerData::new);
    }

    public void addWarp(String name, Location loc) {
        warpMap.put(name, loc);
        JsonMethods.save(Main.dir);
    }

    public void delWarp(String name) {
        warpMap.remove(name);
        JsonMethods.save(Main.dir);
    }

    public void setSpawn(Location loc) {
        spawn = loc;
        JsonMethods.save(Main.dir);
    }

    public void removeRank(String name) {
        rankMap.remove(name);
        JsonMethods.save(Main.dir);
    }

    /**
     * Refreshes every holder of the rank; a rank that no longer exists is taken from them first.
     */
    public void updateAllPlayersWithRank(String name) {
        for (PlayerData data : players.values()) {
            if (data.ranks.contains(name)) {
                if (!rankMap.containsKey(name)) {
                    data.ranks.remove(name);
                }
                data.update();
            }
        }
        JsonMethods.save(Main.dir);
    }
}
