/*
 * Defines the mod's server settings as one Forge config spec, built once in the static initializer
 * when the class is first initialized. The shared Builder works as a path stack: each push opens a
 * named section, each pop closes it, and each define call in between registers a key with its
 * default and returns a handle that is kept in a public static field. Every integer setting uses a
 * 0 to Integer.MAX_VALUE range. After the Features, Commands and Ranks sections are built, the
 * same builder goes to CommandConfig and FeatureConfig, and then server_config is built.
 * loadConfig attaches a file on disk to a spec.
 */
package com.github.fenrerio.ElrolsUtilities.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;
import com.github.fenrerio.ElrolsUtilities.libs.ModInfo;
import com.github.fenrerio.ElrolsUtilities.libs.Permissions;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod.EventBusSubscriber
public class Config {
	
	/**
	 * This is the upper bound for every defineInRange call below. Together with a lower bound of
	 * 0, it means any non-negative int passes the range check.
	 */
	private static final int MAX = Integer.MAX_VALUE;
	/**
	 * The single builder is shared by the static initializer, CommandConfig.init and
	 * FeatureConfig.init. Its push and pop calls must balance so that each group of keys lands
	 * under the intended section path.
	 */
	private static final Builder server = new Builder();
	
	/**
	 * This field is assigned exactly once, by server.build() at the end of the static initializer,
	 * after all sections have been defined.
	 */
	public static final ForgeConfigSpec server_config;
	
	/*
	 * Features
	 */
	public static BooleanValue color_chat_enable;
	/**
	 * Permission settings like this one are plain strings with a default node name. This class
	 * only defines them and does not check them.
	 */
	public static ConfigValue<String> color_chat_perm;
	public static ConfigValue<String> tag;
	public static BooleanValue translation_enable;
	public static BooleanValue rainbow_code_enable;
	public static BooleanValue holiday_code_enable;
	public static BooleanValue enable_global_perms;
	public static ConfigValue<String> link_chat_perm;
	/**
	 * Each month gets a list of colour codes, all defined under the "Holiday Colors" section. The
	 * defaults hold two or three codes each.
	 */
	public static ConfigValue<List<String>> jan_colors;
	public static ConfigValue<List<String>> feb_colors;
	public static ConfigValue<List<String>> mar_colors;
	public static ConfigValue<List<String>> apr_colors;
	public static ConfigValue<List<String>> may_colors;
	public static ConfigValue<List<String>> jun_colors;
	public static ConfigValue<List<String>> jul_colors;
	public static ConfigValue<List<String>> aug_colors;
	public static ConfigValue<List<String>> sep_colors;
	public static ConfigValue<List<String>> oct_colors;
	public static ConfigValue<List<String>> nov_colors;
	public static ConfigValue<List<String>> dec_colors;
	public static BooleanValue auto_clearlag_enabled;
	/**
	 * This defaults to 600 and must lie in 0..Integer.MAX_VALUE. The unit is not fixed by this
	 * class.
	 */
	public static IntValue clearlag_frequency;
	public static BooleanValue clearlag_items;
	public static BooleanValue clearlag_passive;
	public static BooleanValue clearlag_hostile;
	
	/*
	 * Commands
	 */
	public static BooleanValue back_enable;
	/**
	 * The command settings follow one pattern per command: enable, delay, cooldown and perm. A few
	 * commands add extra keys, such as this on-death flag.
	 */
	public static BooleanValue back_enable_on_death;
	public static IntValue back_delay;
	public static IntValue back_cooldown;
	public static ConfigValue<String> back_perm;
	
	public static BooleanValue delhome_enable;
	public static IntValue delhome_delay;
	public static IntValue delhome_cooldown;
	public static ConfigValue<String> delhome_perm;
	
	public static BooleanValue delwarp_enable;
	public static IntValue delwarp_delay;
	public static IntValue delwarp_cooldown;
	public static ConfigValue<String> delwarp_perm;
	
	public static BooleanValue endchest_enable;
	public static IntValue endchest_delay;
	public static IntValue endchest_cooldown;
	public static ConfigValue<String> endchest_perm;
	
	public static BooleanValue home_enable;
	public static IntValue home_delay;
	public static IntValue home_cooldown;
	public static ConfigValue<String> home_perm;
	/**
	 * Stored under the key "home-max-perm" instead of "perm", with a default that ends in an
	 * underscore.
	 */
	public static ConfigValue<String> home_max_perm;
	
	public static BooleanValue homes_enable;
	public static IntValue homes_delay;
	public static IntValue homes_cooldown;
	public static ConfigValue<String> homes_perm;
	
	public static BooleanValue perms_enable;
	public static IntValue perms_delay;
	public static IntValue perms_cooldown;
	public static ConfigValue<String> perms_perm;
	
	public static BooleanValue rank_enable;
	public static IntValue rank_delay;
	public static IntValue rank_cooldown;
	public static ConfigValue<String> rank_perm;
	public static ConfigValue<String> rank_change_perm;
	
	public static BooleanValue repair_enable;
	public static IntValue repair_delay;
	public static IntValue repair_cooldown;
	public static ConfigValue<String> repair_perm;
	public static ConfigValue<String> repair_all_perm;
	
	public static BooleanValue rtp_enable;
	public static IntValue rtp_delay;
	public static IntValue rtp_cooldown;
	public static ConfigValue<String> rtp_perm;
	
	public static BooleanValue rtpfar_enable;
	public static IntValue rtpfar_delay;
	public static IntValue rtpfar_cooldown;
	public static ConfigValue<String> rtpfar_perm;
	
	public static BooleanValue rtpnear_enable;
	public static IntValue rtpnear_delay;
	public static IntValue rtpnear_cooldown;
	public static ConfigValue<String> rtpnear_perm;
	
	public static BooleanValue sethome_enable;
	public static IntValue sethome_delay;
	public static IntValue sethome_cooldown;
	public static ConfigValue<String> sethome_perm;
	
	public static BooleanValue setspawn_enable;
	public static IntValue setspawn_delay;
	public static IntValue setspawn_cooldown;
	public static ConfigValue<String> setspawn_perm;
	
	public static BooleanValue setwarp_enable;
	public static IntValue setwarp_delay;
	public static IntValue setwarp_cooldown;
	public static ConfigValue<String> setwarp_perm;
	
	public static BooleanValue spawn_enable;
	public static IntValue spawn_delay;
	public static IntValue spawn_cooldown;
	public static ConfigValue<String> spawn_perm;
	
	public static BooleanValue tpa_enable;
	public static IntValue tpa_delay;
	public static IntValue tpa_cooldown;
	public static ConfigValue<String> tpa_perm;
	/**
	 * An extra integer setting for tpa, stored under the key "tp time" and ranged
	 * 0..Integer.MAX_VALUE like the delays.
	 */
	public static IntValue tpa_tp_time;
	
	public static BooleanValue tpa_accept_enable;
	public static IntValue tpa_accept_delay;
	public static IntValue tpa_accept_cooldown;
	public static ConfigValue<String> tpa_accept_perm;
	
	public static BooleanValue tpa_deny_enable;
	public static IntValue tpa_deny_delay;
	public static IntValue tpa_deny_cooldown;
	public static ConfigValue<String> tpa_deny_perm;
	
	public static BooleanValue tpa_here_enable;
	public static IntValue tpa_here_delay;
	public static IntValue tpa_here_cooldown;
	public static ConfigValue<String> tpa_here_perm;
	
	public static BooleanValue warp_enable;
	public static IntValue warp_delay;
	public static IntValue warp_cooldown;
	public static ConfigValue<String> warp_perm;
	
	public static BooleanValue warps_enable;
	public static IntValue warps_delay;
	public static IntValue warps_cooldown;
	public static ConfigValue<String> warps_perm;
	

	/*
	 * Ranks
	 */
	public static ConfigValue<String> ranks_default_prefix;
	/**
	 * A per-key list of permission strings for the default rank. Its default comes from
	 * Permissions.defaultRankPerms().
	 */
	public static ConfigValue<List<String>> ranks_default_perms;
	


	
	/**
	 * Binds a spec to a file. The file is built with sync and autosave and with
	 * WritingMode.REPLACE, loaded from disk, and only then passed to config.setConfig, so the spec
	 * receives the values already read from the file.
	 */
	public static void loadConfig(ForgeConfigSpec config, String path) {
		Logger.log("Loading Config: " + path);
		// A relative path is resolved by java.io.File against the process working directory.
		CommentedFileConfig file = CommentedFileConfig.builder(new File(path)).sync().autosave()
		        .writingMode(WritingMode.REPLACE).build();
		Logger.log("Built Config: " + path);
		file.load();
		Logger.log("Loaded Config: " + path);
		config.setConfig(file);
	}
	
//	Server
	static {
	/*
	 * Features
	 */
		server.push("Features"); {
			
			// This section uses the key "enabled", while every command section below uses
			// "enable". Code that reads the file by key has to use the matching spelling.
			server.push("Color Chat"); {
				color_chat_perm = server.define("perm", "serverutils.colorchat");
				color_chat_enable = server.define("enabled", true);
			} 
			// Closes "Color Chat". The pop after "Clear Lag" closes "Features", so "Commands"
			// starts at the root.
			server.pop();
			
			server.push("Chat"); {
				// The default tag is taken from ModInfo.TAG at the moment the spec is defined.
				tag = server.define("tag", ModInfo.TAG);
				translation_enable = server.define("translation", false);
				rainbow_code_enable = server.define("rainbow-code", true);
				holiday_code_enable = server.define("holiday-code", true);
				enable_global_perms = server.define("global-perms", true);
				link_chat_perm = server.define("link-perm", "serverutils.linkchat");
			}
			server.pop();
			
			// One list of colour codes for each month of the year.
			server.push("Holiday Colors"); {
				// Arrays.asList supplies fixed-size lists, so these act only as default values for
				// the spec.
				jan_colors = server.define("jan", Arrays.asList("&b", "&f"));
				feb_colors = server.define("feb", Arrays.asList("&c", "&d"));
				mar_colors = server.define("mar", Arrays.asList("&a", "&2"));
				apr_colors = server.define("apr", Arrays.asList("&d", "&e"));
				may_colors = server.define("may", Arrays.asList("&a", "&e"));
				jun_colors = server.define("jun", Arrays.asList("&e", "&6"));
				jul_colors = server.define("jul", Arrays.asList("&c", "&f", "&9"));
				aug_colors = server.define("aug", Arrays.asList("&6", "&e"));
				sep_colors = server.define("sep", Arrays.asList("&6", "&c"));
				oct_colors = server.define("oct", Arrays.asList("&6", "&8"));
				nov_colors = server.define("nov", Arrays.asList("&6", "&4"));
				dec_colors = server.define("dec", Arrays.asList("&c", "&a"));
			}
			server.pop();
			
			server.push("Clear Lag"); {
				auto_clearlag_enabled = server.define("auto", false);
				// defineInRange returns an IntValue with default 600. Values outside 0..MAX fail
				// the spec's range check.
				clearlag_frequency = server.defineInRange("frequency", 600, 0, MAX);
				clearlag_items = server.define("items", true);
				clearlag_passive = server.define("passive", false);
				clearlag_hostile = server.define("hostile", true);
			}
			server.pop();
		} 
		// This pop closes "Features", so the builder's path is back at the root before "Commands"
		// is pushed.
		server.pop();
		
	/*
	 * Commands
	 */
		server.push("Commands"); {
			
			// The back command is the only command here with a non-zero default cooldown (30) as
			// well as a non-zero default delay (5).
			server.push("back"); {
				back_enable = server.define("enable", true);
				back_enable_on_death = server.define("enable-on-death", true);
				// Delays and cooldowns share the range 0..MAX. A default of 0, as in most sections
				// below, leaves that value at zero unless the file sets it.
				back_delay = server.defineInRange("delay", 5, 0, MAX);
				back_cooldown = server.defineInRange("cooldown", 30, 0, MAX);
				back_perm = server.define("perm", "serverutils.back");
			} 
			server.pop();
			
			server.push("delhome"); {
				delhome_enable = server.define("enable", true);
				delhome_delay = server.defineInRange("delay", 0, 0, MAX);
				delhome_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				delhome_perm = server.define("perm", "serverutils.delhome");
			} 
			server.pop();
			
			server.push("delwarp"); {
				delwarp_enable = server.define("enable", true);
				delwarp_delay = server.defineInRange("delay", 0, 0, MAX);
				delwarp_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				delwarp_perm = server.define("perm", "serverutils.delwarp");
			}
			server.pop();
			
			server.push("endchest"); {
				endchest_enable = server.define("enable", true);
				endchest_delay = server.defineInRange("delay", 0, 0, MAX);
				endchest_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				endchest_perm = server.define("perm", "serverutils.endchest");
			} 
			server.pop();
			
			server.push("home"); {
				home_enable = server.define("enable", true);
				home_delay = server.defineInRange("delay", 5, 0, MAX);
				home_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				home_perm = server.define("perm", "serverutils.home");
				home_max_perm = server.define("home-max-perm", "serverutils.maxhome_");
			} 
			server.pop();
			
			server.push("homes"); {
				homes_enable = server.define("enable", true);
				homes_delay = server.defineInRange("delay", 0, 0, MAX);
				homes_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				homes_perm = server.define("perm", "serverutils.homes");
			} 
			server.pop();
			
			// The section key is "permission", while the fields use the shorter perms_ prefix.
			server.push("permission"); {
				perms_enable = server.define("enable", true);
				perms_delay = server.defineInRange("delay", 0, 0, MAX);
				perms_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				perms_perm = server.define("perm", "serverutils.permission");
			} 
			server.pop();
			
			server.push("rank"); {
				rank_enable = server.define("enable", true);
				rank_delay = server.defineInRange("delay", 0, 0, MAX);
				rank_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				rank_perm = server.define("perm", "serverutils.rank");
				// This second permission is stored under the key "modify-rank", next to the
				// section's ordinary "perm".
				rank_change_perm = server.define("modify-rank", "serverutils.rank.modify");
			}
			server.pop();
			
			server.push("repair"); {
				repair_enable = server.define("enable", true);
				repair_delay = server.defineInRange("delay", 0, 0, MAX);
				// Repair has the opposite defaults from back and rtp: no delay but a cooldown of
				// 5.
				repair_cooldown = server.defineInRange("cooldown", 5, 0, MAX);
				repair_perm = server.define("perm", "serverutils.repair");
				// This key contains spaces ("repair all perm"), unlike the hyphenated keys used in
				// other sections.
				repair_all_perm = server.define("repair all perm", "serverutils.repair.all");
			} 
			server.pop();
			
			server.push("rtp"); {
				rtp_enable = server.define("enable", true);
				// The three rtp variants (rtp, rtpfar, rtpnear) use identical defaults: delay 5,
				// cooldown 0.
				rtp_delay = server.defineInRange("delay", 5, 0, MAX);
				rtp_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				rtp_perm = server.define("perm", "serverutils.rtp");
			} 
			server.pop();
			
			server.push("rtpfar"); {
				rtpfar_enable = server.define("enable", true);
				rtpfar_delay = server.defineInRange("delay", 5, 0, MAX);
				rtpfar_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				rtpfar_perm = server.define("perm", "serverutils.rtpfar");
			} 
			server.pop();
			
			server.push("rtpnear"); {
				rtpnear_enable = server.define("enable", true);
				rtpnear_delay = server.defineInRange("delay", 5, 0, MAX);
				rtpnear_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				rtpnear_perm = server.define("perm", "serverutils.rtpnear");
			} 
			server.pop();
			
			server.push("sethome"); {
				sethome_enable = server.define("enable", true);
				sethome_delay = server.defineInRange("delay", 0, 0, MAX);
				sethome_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				sethome_perm = server.define("perm", "serverutils.sethome");
			} 
			server.pop();
			
			server.push("setspawn"); {
				setspawn_enable = server.define("enable", true);
				setspawn_delay = server.defineInRange("delay", 0, 0, MAX);
				setspawn_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				setspawn_perm = server.define("perm", "serverutils.setspawn");
			}
			server.pop();
			
			server.push("setwarp"); {
				setwarp_enable = server.define("enable", true);
				setwarp_delay = server.defineInRange("delay", 0, 0, MAX);
				setwarp_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				setwarp_perm = server.define("perm", "serverutils.setwarp");
			}
			server.pop();
			
			server.push("spawn"); {
				spawn_enable = server.define("enable", true);
				spawn_delay = server.defineInRange("delay", 5, 0, MAX);
				spawn_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				spawn_perm = server.define("perm", "serverutils.spawn");
			}
			server.pop();
			
			server.push("tpa"); {
				tpa_enable = server.define("enable", true);
				tpa_delay = server.defineInRange("delay", 0, 0, MAX);
				tpa_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				tpa_perm = server.define("perm", "serverutils.tpa");
				tpa_tp_time = server.defineInRange("tp time", 5, 0, MAX);
			}
			server.pop();
			
			// The tpa sub-commands use camelCase section names (tpaAccept, tpaDeny, tpaHere),
			// while the other sections are lowercase.
			server.push("tpaAccept"); {
				tpa_accept_enable = server.define("enable", true);
				tpa_accept_delay = server.defineInRange("delay", 0, 0, MAX);
				tpa_accept_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				tpa_accept_perm = server.define("perm", "serverutils.tpa.accept");
			}
			server.pop();
			
			server.push("tpaDeny"); {
				tpa_deny_enable = server.define("enable", true);
				tpa_deny_delay = server.defineInRange("delay", 0, 0, MAX);
				tpa_deny_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				tpa_deny_perm = server.define("perm", "serverutils.tpa.deny");
			} 
			server.pop();
			
			server.push("tpaHere"); {
				tpa_here_enable = server.define("enable", true);
				tpa_here_delay = server.defineInRange("delay", 0, 0, MAX);
				tpa_here_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				tpa_here_perm = server.define("perm", "serverutils.tpa.here");
			} 
			server.pop();
			
			server.push("warp"); {
				warp_enable = server.define("enable", true);
				// Warp shares the delay-5 default with back, home, spawn and the rtp commands. The
				// listing command "warps" below uses 0.
				warp_delay = server.defineInRange("delay", 5, 0, MAX);
				warp_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				warp_perm = server.define("perm", "serverutils.warp");
			} 
			server.pop();
			
			server.push("warps"); {
				warps_enable = server.define("enable", true);
				warps_delay = server.defineInRange("delay", 0, 0, MAX);
				warps_cooldown = server.defineInRange("cooldown", 0, 0, MAX);
				warps_perm = server.define("perm", "serverutils.warps");
			} 
			server.pop();
			
		}
		// This pop closes "Commands" and returns the builder to the root.
		server.pop();
		
	/*
	 * Ranks
	 */
		server.push("Ranks"); {
			
			// Ranks/Default holds the prefix and permission list for the default rank.
			server.push("Default"); {
				ranks_default_prefix = server.define("prefix", "&8[&7Player&8]");
				// The default list is taken from Permissions when the spec is built, so
				// later changes to that method only affect newly written files.
				ranks_default_perms = server.define("perms", Permissions.defaultRankPerms());
			}
			server.pop();
		}
		// After this pop the path stack is empty. CommandConfig and FeatureConfig therefore start
		// their own sections at the root.
		server.pop();
		
		// Both init calls must run before server.build(), because any keys they define after the
		// spec is built would not be part of server_config.
		CommandConfig.init(server);
		FeatureConfig.init(server);
		
		// From here the static fields are handles into server_config. Their values come from
		// whatever config is attached to the spec, for example through loadConfig.
		server_config = server.build();
		
		// Logged once, when the static initializer finishes.
		Logger.log("Config has been initialized");
		
	}
	
	/**
	 * Subscribed to ModConfig.Loading, but the body takes no action.
	 */
	@SubscribeEvent
	public static void onLoad(final ModConfig.Loading event) {

	}

	/**
	 * Subscribed to ModConfig.ConfigReloading. Like onLoad, its body takes no action.
	 */
	@SubscribeEvent
    public static void onReload(final ModConfig.ConfigReloading  configEvent) {

    }

}
