/*
 * Each constant is a one-element list made by Arrays.asList: fixed in size, so set works but add
 * and remove throw. The same list object is shared by every reader, so a caller that wants more
 * aliases must build its own list. Most fields are named like their alias. Where they differ, the
 * string in the list is the alias, not the field name.
 */
package com.github.fenrerio.ElrolsUtilities.libs;

import java.util.Arrays;
import java.util.List;

/**
 * Default alias list of each command section of CommandConfig: the command's own name.
 */
public class Aliases {

    public static final List<String> back = Arrays.asList("back");
    public static final List<String> bal = Arrays.asList("bal");
    public static final List<String> bomb = Arrays.asList("bomb");
    public static final List<String> bypass = Arrays.asList("bypass");
    public static final List<String> chestshop = Arrays.asList("chestshop");
    public static final List<String> claim = Arrays.asList("claim");
    public static final List<String> claimflag = Arrays.asList("claimflag");
    public static final List<String> clearlag = Arrays.asList("clearlag");
    public static final List<String> delhome = Arrays.asList("delhome");
    public static final List<String> delwarp = Arrays.asList("delwarp");
    public static final List<String> econ = Arrays.asList("econ");
    /**
     * The field is endchest, but the alias it holds is the longer enderchest.
     */
    public static final List<String> endchest = Arrays.asList("enderchest");
    public static final List<String> feed = Arrays.asList("feed");
    public static final List<String> flood = Arrays.asList("flood");
    public static final List<String> fly = Arrays.asList("fly");
    public static final List<String> gamemode = Arrays.asList("gamemode");
    public static final List<String> god = Arrays.asList("god");
    public static final List<String> heal = Arrays.asList("heal");
    public static final List<String> home = Arrays.asList("home");
    public static final List<String> homes = Arrays.asList("homes");
    public static final List<String> invsee = Arrays.asList("invsee");
    public static final List<String> jail = Arrays.asList("jail");
    public static final List<String> kit = Arrays.asList("kit");
    public static final List<String> motd = Arrays.asList("motd");
    public static final List<String> msg = Arrays.asList("msg");
    /**
     * The field uses an underscore; the alias is msgtoggle, written as one word.
     */
    public static final List<String> msg_toggle = Arrays.asList("msgtoggle");
    public static final List<String> mute = Arrays.asList("mute");
    public static final List<String> nick = Arrays.asList("nick");
    public static final List<String> pay = Arrays.asList("pay");
    /**
     * The field is perms, while the alias is permission.
     */
    public static final List<String> perms = Arrays.asList("permission");
    public static final List<String> price = Arrays.asList("price");
    public static final List<String> rank = Arrays.asList("rank");
    public static final List<String> rankup = Arrays.asList("rankup");
    public static final List<String> reload = Arrays.asList("reload");
    public static final List<String> repair = Arrays.asList("repair");
    public static final List<String> respond = Arrays.asList("respond");
    /**
     * rtp, rtpfar and rtpnear are three separate lists, each holding one alias, and none holds the
     * others.
     */
    public static final List<String> rtp = Arrays.asList("rtp");
    public static final List<String> rtpfar = Arrays.asList("rtpfar");
    public static final List<String> rtpnear = Arrays.asList("rtpnear");
    public static final List<String> rules = Arrays.asList("rules");
    public static final List<String> sell = Arrays.asList("sell");
    public static final List<String> sethome = Arrays.asList("sethome");
    public static final List<String> setspawn = Arrays.asList("setspawn");
    public static final List<String> setwarp = Arrays.asList("setwarp");
    public static final List<String> smite = Arrays.asList("smite");
    public static final List<String> spawn = Arrays.asList("spawn");
    public static final List<String> sudo = Arrays.asList("sudo");
    public static final List<String> tpa = Arrays.asList("tpa");
    /**
     * The three tpa_ fields below hold aliases that do not begin with tpa_: tpaccept, tpdeny and
     * tpahere.
     */
    public static final List<String> tpa_accept = Arrays.asList("tpaccept");
    public static final List<String> tpa_deny = Arrays.asList("tpdeny");
    public static final List<String> tpa_here = Arrays.asList("tpahere");
    public static final List<String> trust = Arrays.asList("trust");
    public static final List<String> unclaim = Arrays.asList("unclaim");
    /**
     * The field is camel case, unclaimAll, while its alias is all lower case, unclaimall.
     */
    public static final List<String> unclaimAll = Arrays.asList("unclaimall");
    public static final List<String> untrust = Arrays.asList("untrust");
    public static final List<String> warp = Arrays.asList("warp");
    public static final List<String> warps = Arrays.asList("warps");
}
