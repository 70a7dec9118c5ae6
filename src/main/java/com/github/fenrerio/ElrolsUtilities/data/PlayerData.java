package com.github.fenrerio.ElrolsUtilities.data;

import com.github.fenrerio.ElrolsUtilities.Main;
import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.init.Ranks;
import com.github.fenrerio.ElrolsUtilities.libs.CommandDelay;
import com.github.fenrerio.ElrolsUtilities.libs.JsonMethods;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.Methods;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerData {

	public final UUID uuid;
	public List<String> perms;
	public List<String> ranks;
	public Map<String, Location> homes;
	public Location prevLoc;
	// Not saved: a pending request lives only as long as its expiry timer.
	public transient TpRequest tpRequest;
	public boolean hasBeenRtpWarned;
	public int maxHomes;
	public String displayName;
	public List<UUID> trusted = new ArrayList<>();
	public float bal;

	/**
	 * Every new player starts with the default rank, so Ranks.default_rank must be set before any
	 * PlayerData is built.
	 */
	public PlayerData(UUID uuid) {
		homes = new HashMap<>();
		this.uuid = uuid;
		perms = new ArrayList<>();
		ranks = new ArrayList<>();
		ranks.add(Ranks.default_rank.name);
	}
	
	/**
	 * Drops the player's command delay once its seconds reach zero or below. maxHomes only ever
	 * grows here, so losing a permission does not lower it. A non-numeric suffix is logged and
	 * skipped.
	 */
	public void update() {
		// Keeps the name of an online player for when they are not.
		getDisplayName();
		if(Main.commandDelays.containsKey(uuid)) {
			CommandDelay delay = Main.commandDelays.get(uuid);
			if(delay.seconds <= 0) {
				Main.commandDelays.remove(uuid);
			}
		}

		for(String perm : getPerms()) {
			if(perm.startsWith(ConfigValues.home_max_perm.get())) {
				String suffix = perm.substring(ConfigValues.home_max_perm.get().length());
				Logger.debug("Chars in perm: "+ConfigValues.home_max_perm.get().length()+", Split string: "+suffix);
				try {
					int i = Integer.parseInt(suffix);
					if(maxHomes < i) {
						maxHomes = i;
						Logger.debug("New max home: "+maxHomes);
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns a new list on each call: direct perms first, then each rank's perms and the perms of
	 * every rank up its chain of parents, duplicates kept. Every name in ranks must exist in rankMap, because a missing
	 * rank makes rank.perms throw.
	 */
	public List<String> getPerms() {
		List<String> permList = new ArrayList<>();

		permList.addAll(perms);

		if(ranks.isEmpty()) {
			return permList;
		}

		for(String rankName : ranks) {
			Rank rank = Main.serverData.rankMap.get(rankName);
			permList.addAll(rank.perms);
			// Every rank up the chain of parents, each once, read from the map by name.
			Deque<Rank> parents = new ArrayDeque<>(rank.parents);
			Set<String> seen = new HashSet<>();
			while(!parents.isEmpty()) {
				Rank parent = Main.serverData.rankMap.get(parents.poll().name);
				if(parent != null && seen.add(parent.name)) {
					permList.addAll(parent.perms);
					parents.addAll(parent.parents);
				}
			}
		}

		return permList;
	}
	
	public Set<String> getHomeNames() {
		return this.homes.keySet();
	}

	/**
	 * Case-insensitive lookup that returns the stored spelling, or the given name when nothing
	 * matches. This keeps "Base" and "base" as one home.
	 */
	public String getHome(String name) {
		for(String home : getHomeNames()) {
			if(home.equalsIgnoreCase(name)) {
				return home;
			}
		}
		return name;
	}

	public String getRanks() {
		String result = null;
		for(String rank : ranks) {
			if(result == null) {
				result = rank;
			}else{
				result += ", " + rank;
			}
		}
		return result;
	}
	
	public void addHome(String name, Location loc) {
		name = getHome(name);
		// Reached only when a null name was passed, since getHome returns its argument unchanged
		// when nothing matches.
		if(name == null) {
			return;
		}
		if(homes.containsKey(name)) {
			homes.replace(name, loc);
		}else{
			homes.put(name, loc);
		}
		// Every change is written to disk straight away.
		JsonMethods.save(Main.dir);
	}
	
	public void delHome(String name) {
		name = getHome(name);
		homes.remove(name);
		JsonMethods.save(Main.dir);
	}

	/**
	 * "*" grants every permission.
	 */
	public boolean hasPerm(String perm) {
		if(getPerms().contains("*")) {
			return true;
		}
		return this.getPerms().contains(perm);
	}

	public void firstJoin() {
		ranks.add(Ranks.default_rank.name);
	}

	public List<Rank> getRankList() {
		List<Rank> rankList = new ArrayList<>();

		Map<String, Rank> map = Main.serverData.rankMap;
		for(String name : ranks) {
			if(map.containsKey(name)) {
				rankList.add(map.get(name));
			}
		}
		return rankList;
	}

	/**
	 * Picks the highest weight. On a tie the earlier rank in ranks wins, and names missing from
	 * rankMap are skipped. Returns null when no rank is known.
	 */
	public Rank getDomRank() {
		List<Rank> rankList = getRankList();

		Rank rank = null;
		for(Rank r : rankList) {
			if(rank == null) {
				rank = r;
			}else if(rank.weight < r.weight) {
				rank = r;
			}
		}

		return rank;
	}

	/**
	 * The name is taken from the player while online and kept for when they are not.
	 */
	public String getDisplayName() {
		ServerPlayerEntity player = Methods.getPlayerFromUUID(uuid);
		if(player != null) {
			displayName = Methods.getDisplayName(player);
		}
		return displayName;
	}

	public void trust(UUID player) {
		if(!trusted.contains(player)) {
			trusted.add(player);
			JsonMethods.save(Main.dir);
		}
	}

	public boolean isTrusted(UUID player) {
		return trusted.contains(player);
	}

	/**
	 * Takes the amount from the balance; refuses, and takes nothing, when the balance is too low. A
	 * negative amount pays the player.
	 */
	public boolean charge(float amount) {
		if(bal < amount) {
			return false;
		}
		bal -= amount;
		JsonMethods.save(Main.dir);
		return true;
	}

	public float getBal() {
		return bal;
	}
}
