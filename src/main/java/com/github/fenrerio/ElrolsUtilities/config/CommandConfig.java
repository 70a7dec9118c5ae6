/*
 * Builds the server-side command settings on a Forge ForgeConfigSpec.Builder and keeps each
 * returned config handle in a static field. init walks one named section per command and pushes
 * each section from the root. For most commands it fills a CommandInfo with the same six handles:
 * enable, delay, cooldown, perm, aliases and cost. Settings that belong to just one command go
 * into separate static fields defined inside that command's section. The handles carry no values
 * until the spec built from this builder has been loaded, so init must run on the builder before
 * build, and reads through get must wait for loading.
 */
package com.github.fenrerio.ElrolsUtilities.config;

import com.github.fenrerio.ElrolsUtilities.libs.Aliases;
import com.github.fenrerio.ElrolsUtilities.libs.ModInfo;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * A static holder with no instance state. The CommandInfo objects exist as soon as the class
 * loads, but every handle, inside or outside them, stays null until init assigns it.
 */
public class CommandConfig {

    /**
     * Each CommandInfo here is created at class load, so the object itself is never null, but its
     * six fields are null until init runs; reading back.enable earlier yields null. Every object
     * listed is filled by exactly one block in init, under its own section name.
     */
    public static CommandInfo back = new CommandInfo();
    public static CommandInfo bal = new CommandInfo();
    public static CommandInfo bomb = new CommandInfo();
    public static CommandInfo bypass = new CommandInfo();
    public static CommandInfo chestshop = new CommandInfo();
    public static CommandInfo claim = new CommandInfo();
    public static CommandInfo claimflag = new CommandInfo();
    public static CommandInfo clearlag = new CommandInfo();
    public static CommandInfo delhome = new CommandInfo();
    public static CommandInfo delwarp = new CommandInfo();
    public static CommandInfo econ = new CommandInfo();
    public static CommandInfo endchest = new CommandInfo();
    public static CommandInfo feed = new CommandInfo();
    public static CommandInfo flood = new CommandInfo();
    public static CommandInfo fly = new CommandInfo();
    public static CommandInfo gamemode = new CommandInfo();
    public static CommandInfo god = new CommandInfo();
    public static CommandInfo heal = new CommandInfo();
    public static CommandInfo home = new CommandInfo();
    public static CommandInfo homes = new CommandInfo();
    public static CommandInfo invsee = new CommandInfo();
    public static CommandInfo jail = new CommandInfo();
    public static CommandInfo kit = new CommandInfo();
    public static CommandInfo msg = new CommandInfo();
    /**
     * Stored under the section Msgtoggle, not msg_toggle; the section string in init, not the Java
     * field name, forms the key path in the config file.
     */
    public static CommandInfo msg_toggle = new CommandInfo();
    public static CommandInfo motd = new CommandInfo();
    public static CommandInfo mute = new CommandInfo();
    public static CommandInfo nick = new CommandInfo();
    public static CommandInfo pay = new CommandInfo();
    /**
     * Filled from the section named Permission, with aliases from Aliases.perms, so the file path
     * is Permission.enable rather than perms.enable.
     */
    public static CommandInfo perms = new CommandInfo();
    public static CommandInfo price = new CommandInfo();
    public static CommandInfo respond = new CommandInfo();
    public static CommandInfo rank = new CommandInfo();
    public static CommandInfo rankup = new CommandInfo();
    public static CommandInfo reload = new CommandInfo();
    public static CommandInfo repair = new CommandInfo();
    public static CommandInfo rtp = new CommandInfo();
    public static CommandInfo rtpfar = new CommandInfo();
    public static CommandInfo rtpnear = new CommandInfo();
    public static CommandInfo rules = new CommandInfo();
    public static CommandInfo sell = new CommandInfo();
    public static CommandInfo sethome = new CommandInfo();
    public static CommandInfo setspawn = new CommandInfo();
    public static CommandInfo setwarp = new CommandInfo();
    public static CommandInfo smite = new CommandInfo();
    public static CommandInfo spawn = new CommandInfo();
    public static CommandInfo sudo = new CommandInfo();
    public static CommandInfo tpa = new CommandInfo();
    /**
     * Filled from the TpaAccept section with aliases from Aliases.tpa_accept; tp_deny and tp_here
     * follow the same pattern with TpaDeny and TpaHere, so their section names differ from their
     * field names.
     */
    public static CommandInfo tp_accept = new CommandInfo();
    public static CommandInfo tp_deny = new CommandInfo();
    public static CommandInfo tp_here = new CommandInfo();
    /**
     * trust and untrust default to the same permission string, serverutils.trust, so one granted
     * node covers both unless the file gives them different values; claim and unclaim share
     * serverutils.claim in the same way.
     */
    public static CommandInfo trust = new CommandInfo();
    public static CommandInfo unclaim = new CommandInfo();
    /**
     * Read from the UnclaimAll section; its default permission, serverutils.claimall, is separate
     * from the serverutils.claim node that claim and unclaim use.
     */
    public static CommandInfo unclaimAll = new CommandInfo();
    public static CommandInfo untrust = new CommandInfo();
    public static CommandInfo warp = new CommandInfo();
    public static CommandInfo warps = new CommandInfo();

    /**
     * Extra per-command settings that do not fit the six CommandInfo slots. Each one is defined
     * inside its command's section, so its path sits beside that command's entries, e.g.
     * Back.enable-on-death next to Back.enable. Like the CommandInfo handles, these fields are
     * null until init runs.
     */
    public static ForgeConfigSpec.BooleanValue back_enable_on_death;
    /**
     * Sits in the Bal section beside bal.perm, giving that section a second permission string
     * besides the base one.
     */
    public static ForgeConfigSpec.ConfigValue<String> bal_other_perm;
    /**
     * Bounded like every cost in this class: 0 up to Integer.MAX_VALUE, so a negative value is
     * outside the accepted range.
     */
    public static ForgeConfigSpec.IntValue bal_other_cost;
    /**
     * Both ChestShop extras are plain strings read from the keys max-perm and admin-perm in the
     * ChestShop section.
     */
    public static ForgeConfigSpec.ConfigValue<String> chestshop_max_perm;
    public static ForgeConfigSpec.ConfigValue<String> chestshop_adminperm;
    /**
     * The four Claim extras map to the keys max-perm, load-perm, load-offline and bypass-perm.
     * claim_max_load is stored under load-perm, not under a key matching its field name, so match
     * fields to file entries by the key strings used in init.
     */
    public static ForgeConfigSpec.ConfigValue<String> claim_max_perm;
    public static ForgeConfigSpec.ConfigValue<String> claim_max_load;
    public static ForgeConfigSpec.ConfigValue<String> claim_bypass_perm;
    public static ForgeConfigSpec.ConfigValue<String> claim_load_offline;
    /**
     * Feed, Fly, God, Heal and Nick each pair a perm ending in .self with one of these other-perm
     * strings ending in .other, both in the same section.
     */
    public static ForgeConfigSpec.ConfigValue<String> feed_other_perm;
    public static ForgeConfigSpec.ConfigValue<String> fly_other_perm;
    public static ForgeConfigSpec.ConfigValue<String> god_other_perm;
    public static ForgeConfigSpec.ConfigValue<String> heal_other_perm;
    /**
     * Stored under home-max-perm in the Home section, unlike the ChestShop and Claim extras, which
     * use the shorter key max-perm.
     */
    public static ForgeConfigSpec.ConfigValue<String> home_max_perm;
    /**
     * Stored under the key "modfiy perm" exactly as written, space included. Renaming that key
     * changes the config path, so a value already saved under the old key would no longer be
     * picked up.
     */
    public static ForgeConfigSpec.ConfigValue<String> kit_modify_perm;
    public static ForgeConfigSpec.ConfigValue<String> motd_modify_perm;
    public static ForgeConfigSpec.ConfigValue<String> nick_other_perm;
    /**
     * Stored under modify-perm in the Rank section, the same key name the Motd section uses for
     * motd_modify_perm; the keys do not clash because the sections differ.
     */
    public static ForgeConfigSpec.ConfigValue<String> rank_change_perm;
    /**
     * Stored under the key "repair all perm", with spaces, in the Repair section.
     */
    public static ForgeConfigSpec.ConfigValue<String> repair_all_perm;
    /**
     * rtp_max defaults to ModInfo.Constants.RTP_Med_Range with a floor of 0. The two origin values
     * are the only integers in this class whose range admits negative numbers.
     */
    public static ForgeConfigSpec.IntValue rtp_max;
    public static ForgeConfigSpec.IntValue rtp_origin_x;
    public static ForgeConfigSpec.IntValue rtp_origin_z;
    /**
     * rtpfar_max defaults to RTP_Long_Range, and rtpnear_max defaults to RTP_Short_Range.
     * rtpnear_min defaults to 100. Each is checked only against its own 0 to MAX range.
     */
    public static ForgeConfigSpec.IntValue rtpfar_max;
    public static ForgeConfigSpec.IntValue rtpnear_min;
    public static ForgeConfigSpec.IntValue rtpnear_max;
    public static ForgeConfigSpec.ConfigValue<String> rules_modify_perm;
    /**
     * Stored under the key "tp time" in the Tpa section, defaulting to 5 with a floor of 0.
     */
    public static ForgeConfigSpec.IntValue tpa_tp_time;

    /**
     * Call once, on the builder that will be built into the spec, and before build; calling it on
     * a second builder reassigns every handle to that builder's values. Each block follows one
     * pattern: push the section, define its entries, then pop back to the root. Every key
     * therefore ends up as Section.key, for example Back.cooldown.
     */
    public static void init(ForgeConfigSpec.Builder server) {
        // Builder.comment stages text for whatever the builder defines next, which is the Back
        // section pushed just below, rather than labelling the whole file.
        server.comment("New Config");
        {
            // This push and the pop at the end of the block must stay paired. A missing pop would
            // nest every later section inside Back, turning Bal.enable into Back.Bal.enable and
            // moving it away from the path existing files use.
            server.push("Back");
            // define with a boolean default returns a BooleanValue, so enable reads back as true
            // or false; the default leaves the command switched on.
            back.enable = server.define("enable", true);
            // A second boolean in the same section, kept outside CommandInfo because the six
            // shared slots have no room for it.
            back_enable_on_death = server.define("enable-on-death", true);
            // defineInRange(key, default, min, max) returns an IntValue. Back is among the
            // sections whose delay defaults to 5 rather than 0; the others are Home, Rules, Rtp,
            // Rtpfar, Rtpnear, Spawn, Trust, Untrust and Warp.
            back.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            // The default of 30 is the only cooldown default above 5 in this class; Reload and
            // Repair default to 5, and every other command defaults to 0.
            back.cooldown = server.defineInRange("cooldown", 30, 0, Integer.MAX_VALUE);
            // Permission nodes are plain strings, so a server owner can point any command at any
            // node by editing this value.
            back.perm = server.define("perm", "serverutils.back");
            // The default alias list is whatever Aliases.back holds when init runs; the file can
            // replace it with any list of strings.
            back.aliases = server.define("aliases", Aliases.back);
            // With the default of 0 and a floor of 0, the command costs nothing unless the file
            // sets a positive value.
            back.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            // Returns the builder to the root so the next push creates a top-level section, not a
            // child of Back.
            server.pop();
        }
        {
            // Extra entries can sit anywhere between push and pop. Here other-perm comes between
            // perm and aliases, and other-cost comes after cost; the resulting paths,
            // Bal.other-perm and Bal.other-cost, do not depend on that order.
            server.push("Bal");
            bal.enable = server.define("enable", true);
            bal.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            bal.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            bal.perm = server.define("perm", "serverutils.bal");
            bal_other_perm = server.define("other-perm", "serverutils.bal-other");
            bal.aliases = server.define("aliases", Aliases.bal);
            bal.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            bal_other_cost = server.defineInRange("other-cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            // From here on, blocks without extras repeat the same six definitions; a new command
            // needs a new CommandInfo field, a new block and a new alias list in Aliases.
            server.push("Bomb");
            bomb.enable = server.define("enable", true);
            bomb.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            bomb.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            bomb.perm = server.define("perm", "serverutils.bomb");
            bomb.aliases = server.define("aliases", Aliases.bomb);
            bomb.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Bypass");
            bypass.enable = server.define("enable", true);
            bypass.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            bypass.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            bypass.perm = server.define("perm", "serverutils.bypass");
            bypass.aliases = server.define("aliases", Aliases.bypass);
            bypass.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            // Section names are compared as exact strings, so ChestShop, with its capital S, and a
            // section named Chestshop would be two different paths.
            server.push("ChestShop");
            chestshop.enable = server.define("enable", true);
            chestshop.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            chestshop.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            chestshop.perm = server.define("perm", "serverutils.chestshop.create");
            // The default ends in an underscore, unlike the full node names used for perm; it is
            // stored and returned unchanged like any other string.
            chestshop_max_perm = server.define("max-perm", "serverutils.maxshops_");
            chestshop_adminperm = server.define("admin-perm", "serverutils.chestshop.createadmin");
            chestshop.aliases = server.define("aliases", Aliases.chestshop);
            chestshop.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            // Here max-perm is defined before perm, while other blocks start with perm; key paths
            // do not depend on definition order inside a block.
            server.push("Claim");
            claim.enable = server.define("enable", true);
            claim.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            claim.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            claim_max_perm = server.define("max-perm", "serverutils.maxclaims_");
            claim.perm = server.define("perm", "serverutils.claim");
            // This is the load-perm key that feeds claim_max_load.
            claim_max_load = server.define("load-perm", "serverutils.maxclaimsload_");
            // Despite sitting among permission strings, load-offline is defined the same way, as a
            // String value with a string default.
            claim_load_offline = server.define("load-offline", "serverutils.claimloadoffline");
            claim_bypass_perm = server.define("bypass-perm", "serverutils.claim-bypass");
            claim.aliases = server.define("aliases", Aliases.claim);
            claim.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Claimflag");
            claimflag.enable = server.define("enable", true);
            claimflag.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            claimflag.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            claimflag.perm = server.define("perm", "serverutils.claimflag");
            claimflag.aliases = server.define("aliases", Aliases.claimflag);
            claimflag.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Clearlag");
            clearlag.enable = server.define("enable", true);
            clearlag.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            clearlag.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            clearlag.perm = server.define("perm", "serverutils.clearlag");
            clearlag.aliases = server.define("aliases", Aliases.clearlag);
            clearlag.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Delhome");
            delhome.enable = server.define("enable", true);
            delhome.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            delhome.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            delhome.perm = server.define("perm", "serverutils.delhome");
            delhome.aliases = server.define("aliases", Aliases.delhome);
            delhome.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Delwarp");
            delwarp.enable = server.define("enable", true);
            delwarp.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            delwarp.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            delwarp.perm = server.define("perm", "serverutils.delwarp");
            delwarp.aliases = server.define("aliases", Aliases.delwarp);
            delwarp.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Econ");
            econ.enable = server.define("enable", true);
            econ.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            econ.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            econ.perm = server.define("perm", "serverutils.econ");
            econ.aliases = server.define("aliases", Aliases.econ);
            econ.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Endchest");
            endchest.enable = server.define("enable", true);
            endchest.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            endchest.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            endchest.perm = server.define("perm", "serverutils.endchest");
            endchest.aliases = server.define("aliases", Aliases.endchest);
            endchest.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Feed");
            feed.enable = server.define("enable", true);
            feed.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            feed.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            // perm carries a .self suffix here, while other-perm uses .other in the same section;
            // a maintainer adding a self/other command can follow this pair.
            feed.perm = server.define("perm", "serverutils.feed.self");
            feed_other_perm = server.define("other-perm", "serverutils.feed.other");
            feed.aliases = server.define("aliases", Aliases.feed);
            feed.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Flood");
            flood.enable = server.define("enable", true);
            flood.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            flood.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            flood.perm = server.define("perm", "serverutils.flood");
            flood.aliases = server.define("aliases", Aliases.flood);
            flood.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Fly");
            fly.enable = server.define("enable", true);
            fly.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            fly.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            fly.perm = server.define("perm", "serverutils.fly.self");
            fly_other_perm = server.define("other-perm", "serverutils.fly.other");
            fly.aliases = server.define("aliases", Aliases.fly);
            fly.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Gamemode");
            gamemode.enable = server.define("enable", true);
            gamemode.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            gamemode.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            gamemode.perm = server.define("perm", "serverutils.gamemode");
            gamemode.aliases = server.define("aliases", Aliases.gamemode);
            gamemode.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("God");
            god.enable = server.define("enable", true);
            god.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            god.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            god.perm = server.define("perm", "serverutils.god.self");
            god_other_perm = server.define("other-perm", "serverutils.god.other");
            god.aliases = server.define("aliases", Aliases.god);
            god.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Heal");
            heal.enable = server.define("enable", true);
            heal.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            heal.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            heal.perm = server.define("perm", "serverutils.heal.self");
            heal_other_perm = server.define("other-perm", "serverutils.heal.other");
            heal.aliases = server.define("aliases", Aliases.heal);
            heal.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Home");
            home.enable = server.define("enable", true);
            // Home is among the commands with a default delay of 5, while its cooldown stays at 0.
            home.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            home.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            home.perm = server.define("perm", "serverutils.home");
            // The key is home-max-perm, not max-perm, so this default differs from the ChestShop
            // and Claim extras in key name as well as value.
            home_max_perm = server.define("home-max-perm", "serverutils.maxhome_");
            home.aliases = server.define("aliases", Aliases.home);
            home.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Homes");
            homes.enable = server.define("enable", true);
            homes.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            homes.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            homes.perm = server.define("perm", "serverutils.homes");
            homes.aliases = server.define("aliases", Aliases.homes);
            homes.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Invsee");
            invsee.enable = server.define("enable", true);
            invsee.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            invsee.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            invsee.perm = server.define("perm", "serverutils.invsee");
            invsee.aliases = server.define("aliases", Aliases.invsee);
            invsee.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Jail");
            jail.enable = server.define("enable", true);
            jail.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            jail.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            jail.perm = server.define("perm", "serverutils.jail");
            jail.aliases = server.define("aliases", Aliases.jail);
            jail.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Kit");
            kit.enable = server.define("enable", true);
            kit.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            kit.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            kit.perm = server.define("perm", "serverutils.kit.base");
            // The key string "modfiy perm" is the path the file uses; correcting its spelling in
            // code would leave existing saved values unread.
            kit_modify_perm = server.define("modfiy perm", "serverutils.kit.modify");
            kit.aliases = server.define("aliases", Aliases.kit);
            kit.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Msg");
            msg.enable = server.define("enable", true);
            msg.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            msg.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            msg.perm = server.define("perm", "serverutils.msg");
            msg.aliases = server.define("aliases", Aliases.msg);
            msg.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Msgtoggle");
            msg_toggle.enable = server.define("enable", true);
            msg_toggle.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            msg_toggle.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            // The node serverutils.msg.toggle sits under serverutils.msg by name only; the two are
            // separate strings in separate sections.
            msg_toggle.perm = server.define("perm", "serverutils.msg.toggle");
            msg_toggle.aliases = server.define("aliases", Aliases.msg_toggle);
            msg_toggle.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Motd");
            motd.enable = server.define("enable", true);
            motd.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            motd.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            motd.perm = server.define("perm", "serverutils.motd");
            motd_modify_perm = server.define("modify-perm", "serverutils.motd.modify");
            motd.aliases = server.define("aliases", Aliases.motd);
            motd.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Mute");
            mute.enable = server.define("enable", true);
            mute.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            mute.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            mute.perm = server.define("perm", "serverutils.mute");
            mute.aliases = server.define("aliases", Aliases.mute);
            mute.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Nick");
            nick.enable = server.define("enable", true);
            nick.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            nick.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            nick.perm = server.define("perm", "serverutils.nick.self");
            nick_other_perm = server.define("other-perm", "serverutils.nick.other");
            nick.aliases = server.define("aliases", Aliases.nick);
            nick.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Pay");
            pay.enable = server.define("enable", true);
            pay.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            pay.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            pay.perm = server.define("perm", "serverutils.pay");
            pay.aliases = server.define("aliases", Aliases.pay);
            pay.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            // The Java field is perms, but this section is named Permission, so config edits go
            // under Permission.
            server.push("Permission");
            perms.enable = server.define("enable", true);
            perms.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            perms.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            perms.perm = server.define("perm", "serverutils.permission");
            perms.aliases = server.define("aliases", Aliases.perms);
            perms.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Price");
            price.enable = server.define("enable", true);
            price.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            price.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            price.perm = server.define("perm", "serverutils.price");
            price.aliases = server.define("aliases", Aliases.price);
            price.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Rank");
            rank.enable = server.define("enable", true);
            rank.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            rank.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            rank.perm = server.define("perm", "serverutils.rank.self");
            // The modify-perm key in the Rank section fills rank_change_perm, whose field name
            // does not match its key.
            rank_change_perm = server.define("modify-perm", "serverutils.rank.modify");
            rank.aliases = server.define("aliases", Aliases.rank);
            rank.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Rankup");
            rankup.enable = server.define("enable", true);
            rankup.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            rankup.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            rankup.perm = server.define("perm", "serverutils.rankup");
            rankup.aliases = server.define("aliases", Aliases.rankup);
            rankup.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Reload");
            reload.enable = server.define("enable", true);
            reload.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            // Reload keeps a default cooldown of 5 while its delay stays 0, the reverse of the
            // commands with delay 5.
            reload.cooldown = server.defineInRange("cooldown", 5, 0, Integer.MAX_VALUE);
            reload.perm = server.define("perm", "serverutils.reload");
            reload.aliases = server.define("aliases", Aliases.reload);
            reload.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Repair");
            repair.enable = server.define("enable", true);
            repair.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            // Repair shares Reload's default cooldown of 5.
            repair.cooldown = server.defineInRange("cooldown", 5, 0, Integer.MAX_VALUE);
            repair.perm = server.define("perm", "serverutils.repair.hand");
            // The key "repair all perm" contains spaces, which the builder accepts as one path
            // segment within the Repair section.
            repair_all_perm = server.define("repair all perm", "serverutils.repair.all");
            repair.aliases = server.define("aliases", Aliases.repair);
            repair.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Respond");
            respond.enable = server.define("enable", true);
            respond.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            respond.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            respond.perm = server.define("perm", "serverutils.respond");
            respond.aliases = server.define("aliases", Aliases.respond);
            respond.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Rules");
            rules.enable = server.define("enable", true);
            rules.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            rules.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            rules.perm = server.define("perm", "serverutils.rules");
            rules.aliases = server.define("aliases", Aliases.rules);
            rules.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Rtp");
            rtp.enable = server.define("enable", true);
            // All three Rtp sections default to a delay of 5 and a cooldown of 0.
            rtp.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            rtp.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            rtp.perm = server.define("perm", "serverutils.rtp");
            rtp.aliases = server.define("aliases", Aliases.rtp);
            // The default comes from ModInfo.Constants.RTP_Med_Range; the file may set any value
            // from 0 up to Integer.MAX_VALUE.
            rtp_max = server.defineInRange("max", ModInfo.Constants.RTP_Med_Range, 0, Integer.MAX_VALUE);
            // The range runs from Integer.MIN_VALUE to Integer.MAX_VALUE, so any int, including
            // negative coordinates such as -5000, is accepted; origin_z below is bounded the same
            // way.
            rtp_origin_x = server.defineInRange("origin_x", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            rtp_origin_z = server.defineInRange("origin_z", 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            rtp.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Rtpfar");
            rtpfar.enable = server.define("enable", true);
            rtpfar.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            rtpfar.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            rtpfar.perm = server.define("perm", "serverutils.rtpfar");
            rtpfar.aliases = server.define("aliases", Aliases.rtpfar);
            // Rtpfar defines only a max, from RTP_Long_Range, and has no min or origin entries of
            // its own.
            rtpfar_max = server.defineInRange("max", ModInfo.Constants.RTP_Long_Range, 0, Integer.MAX_VALUE);
            rtpfar.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Rtpnear");
            rtpnear.enable = server.define("enable", true);
            rtpnear.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            rtpnear.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            rtpnear.perm = server.define("perm", "serverutils.rtpnear");
            rtpnear.aliases = server.define("aliases", Aliases.rtpnear);
            // Nothing here ties min to max: a file with min 500 and max 200 loads without
            // complaint, since each value is checked only against its own 0 to MAX range.
            rtpnear_min = server.defineInRange("min", 100, 0, Integer.MAX_VALUE);
            // Defaults to RTP_Short_Range; together with the min of 100 this gives the Rtpnear
            // pair, defined in this block only.
            rtpnear_max = server.defineInRange("max", ModInfo.Constants.RTP_Short_Range, 0, Integer.MAX_VALUE);
            rtpnear.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Sell");
            sell.enable = server.define("enable", true);
            sell.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            sell.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            sell.perm = server.define("perm", "serverutils.sell");
            sell.aliases = server.define("aliases", Aliases.sell);
            sell.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Sethome");
            sethome.enable = server.define("enable", true);
            sethome.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            sethome.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            sethome.perm = server.define("perm", "serverutils.sethome");
            sethome.aliases = server.define("aliases", Aliases.sethome);
            sethome.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Setspawn");
            setspawn.enable = server.define("enable", true);
            setspawn.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            setspawn.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            setspawn.perm = server.define("perm", "serverutils.setspawn");
            setspawn.aliases = server.define("aliases", Aliases.setspawn);
            setspawn.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Setwarp");
            setwarp.enable = server.define("enable", true);
            setwarp.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            setwarp.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            setwarp.perm = server.define("perm", "serverutils.setwarp");
            setwarp.aliases = server.define("aliases", Aliases.setwarp);
            setwarp.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Smite");
            smite.enable = server.define("enable", true);
            smite.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            smite.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            smite.perm = server.define("perm", "serverutils.smite");
            smite.aliases = server.define("aliases", Aliases.smite);
            smite.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Spawn");
            spawn.enable = server.define("enable", true);
            spawn.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            spawn.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            spawn.perm = server.define("perm", "serverutils.spawn");
            spawn.aliases = server.define("aliases", Aliases.spawn);
            spawn.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Sudo");
            sudo.enable = server.define("enable", true);
            sudo.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            sudo.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            sudo.perm = server.define("perm", "serverutils.sudo");
            sudo.aliases = server.define("aliases", Aliases.sudo);
            sudo.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Tpa");
            tpa.enable = server.define("enable", true);
            tpa.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            tpa.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            tpa.perm = server.define("perm", "serverutils.tpa.base");
            // tp time sits between perm and aliases in the Tpa section and defaults to 5; like
            // delay and cooldown, it may be 0 or any positive int.
            tpa_tp_time = server.defineInRange("tp time", 5, 0, Integer.MAX_VALUE);
            tpa.aliases = server.define("aliases", Aliases.tpa);
            tpa.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("TpaAccept");
            tp_accept.enable = server.define("enable", true);
            tp_accept.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            tp_accept.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            // The accept, deny and here sections each get their own node under serverutils.tpa, so
            // each can be granted separately from serverutils.tpa.base.
            tp_accept.perm = server.define("perm", "serverutils.tpa.accept");
            tp_accept.aliases = server.define("aliases", Aliases.tpa_accept);
            tp_accept.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("TpaDeny");
            tp_deny.enable = server.define("enable", true);
            tp_deny.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            tp_deny.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            tp_deny.perm = server.define("perm", "serverutils.tpa.deny");
            tp_deny.aliases = server.define("aliases", Aliases.tpa_deny);
            tp_deny.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("TpaHere");
            tp_here.enable = server.define("enable", true);
            tp_here.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            tp_here.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            tp_here.perm = server.define("perm", "serverutils.tpa.here");
            tp_here.aliases = server.define("aliases", Aliases.tpa_here);
            tp_here.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Unclaim");
            unclaim.enable = server.define("enable", true);
            unclaim.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            unclaim.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            // Unclaim reuses serverutils.claim, the same default as claim.perm, so the two
            // commands are allowed together unless the file changes one of them.
            unclaim.perm = server.define("perm", "serverutils.claim");
            unclaim.aliases = server.define("aliases", Aliases.unclaim);
            unclaim.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("UnclaimAll");
            unclaimAll.enable = server.define("enable", true);
            unclaimAll.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            unclaimAll.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            // UnclaimAll uses serverutils.claimall, a separate node from the one Claim and Unclaim
            // share.
            unclaimAll.perm = server.define("perm", "serverutils.claimall");
            unclaimAll.aliases = server.define("aliases", Aliases.unclaimAll);
            unclaimAll.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            // Untrust is defined before Trust. Block order does not affect paths, because every
            // section is pushed from the root and popped back to it.
            server.push("Untrust");
            untrust.enable = server.define("enable", true);
            // Untrust and Trust both default to a delay of 5, unlike the other claim-related
            // commands, which default to 0.
            untrust.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            untrust.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            // Same default node as Trust, so one grant covers both commands.
            untrust.perm = server.define("perm", "serverutils.trust");
            untrust.aliases = server.define("aliases", Aliases.untrust);
            untrust.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Trust");
            trust.enable = server.define("enable", true);
            trust.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            trust.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            trust.perm = server.define("perm", "serverutils.trust");
            trust.aliases = server.define("aliases", Aliases.trust);
            trust.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            server.push("Warp");
            warp.enable = server.define("enable", true);
            warp.delay = server.defineInRange("delay", 5, 0, Integer.MAX_VALUE);
            warp.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            warp.perm = server.define("perm", "serverutils.warp");
            warp.aliases = server.define("aliases", Aliases.warp);
            warp.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
        {
            // Warps is the last block; after its pop the builder is back at the root, so anything
            // a caller defines next on the same builder lands at the top level.
            server.push("Warps");
            warps.enable = server.define("enable", true);
            warps.delay = server.defineInRange("delay", 0, 0, Integer.MAX_VALUE);
            warps.cooldown = server.defineInRange("cooldown", 0, 0, Integer.MAX_VALUE);
            warps.perm = server.define("perm", "serverutils.warps");
            warps.aliases = server.define("aliases", Aliases.warps);
            warps.cost = server.defineInRange("cost", 0, 0, Integer.MAX_VALUE);
            server.pop();
        }
    }

    /**
     * Per-command bundle of six handles with no logic of its own. Values are read through get,
     * e.g. back.cooldown.get() returns 30 when the file keeps the default, and every field stays
     * null until its init block assigns it.
     */
    public static class CommandInfo {
        /**
         * false should mark the command as switched off; every section defines this with a default
         * of true.
         */
        public ForgeConfigSpec.BooleanValue enable;
        /**
         * delay and cooldown are both ints bounded below by 0, so the smallest accepted value is 0
         * and no negative value is in range.
         */
        public ForgeConfigSpec.IntValue delay;
        public ForgeConfigSpec.IntValue cooldown;
        /**
         * cost shares the same 0 to Integer.MAX_VALUE range in every section, with a default of 0
         * everywhere.
         */
        public ForgeConfigSpec.IntValue cost;
        /**
         * perm is a permission node string; several sections share the same default node, such as
         * claim/unclaim and trust/untrust.
         */
        public ForgeConfigSpec.ConfigValue<String> perm;
        /**
         * aliases holds a list of strings whose default comes from the matching Aliases field at
         * the time init runs.
         */
        public ForgeConfigSpec.ConfigValue<List<String>> aliases;
    }
}
