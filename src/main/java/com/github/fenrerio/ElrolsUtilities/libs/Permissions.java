/*
 * Defines the plugin's permission node strings, all under the "serverutils." namespace, and builds
 * the node list a default rank starts with. The constants are compile-time strings, so call sites
 * can use them in place of string literals, and defaultRankPerms draws its entries from them.
 * permList is a public static mutable list that starts empty and is shared by anything that
 * touches the class.
 */
package com.github.fenrerio.ElrolsUtilities.libs;

import java.util.ArrayList;
import java.util.List;

public class Permissions {

    /**
     * Starts empty; any code can add to or clear it, and the change is seen everywhere, since
     * there is one list per loaded class.
     */
    public static List<String> permList = new ArrayList<>();

    /**
     * Returns a new ArrayList on each call with 19 nodes, so a caller can change its copy without
     * altering what later calls return; the constants below are usable here despite appearing
     * later in the file.
     */
    public static final List<String> defaultRankPerms(){
        ArrayList<String> perms = new ArrayList<>();
        perms.add(Permissions.back);
        perms.add(Permissions.delhome);
        perms.add(Permissions.home);
        // String concatenation with the int gives "serverutils.maxhome_1", so a default rank is
        // granted a home limit of one.
        perms.add(Permissions.home_max + 1);
        perms.add(Permissions.homes);
        perms.add(Permissions.msg);
        perms.add(Permissions.msg_toggle);
        perms.add(Permissions.respond);
        perms.add(Permissions.rtp);
        perms.add(Permissions.rtpnear);
        perms.add(Permissions.rtpfar);
        perms.add(Permissions.sethome);
        perms.add(Permissions.spawn);
        perms.add(Permissions.tpa);
        perms.add(Permissions.tpa_here);
        perms.add(Permissions.tpa_deny);
        perms.add(Permissions.tpa_accept);
        perms.add(Permissions.warp);
        perms.add(Permissions.warps);
        return perms;
    }

    public static final String back = "serverutils.back";
    public static final String bomb = "serverutils.bomb";
    public static final String colorchat = "serverutils.colorchat";
    public static final String delhome = "serverutils.delhome";
    public static final String delwarp = "serverutils.delwarp";
    public static final String endchest = "serverutils.endchest";
    public static final String feed = "serverutils.feed";
    /**
     * Nodes ending in ".other" are the variants for applying the same command to a player other
     * than the sender, such as feed_other beside feed.
     */
    public static final String feed_other = "serverutils.feed.other";
    public static final String flood = "serverutils.flood";
    public static final String fly = "serverutils.fly";
    public static final String fly_other = "serverutils.fly.other";
    public static final String gamemode = "serverutils.gamemode";
    public static final String god = "serverutils.god";
    public static final String god_other = "serverutils.god.other";
    public static final String heal = "serverutils.heal";
    public static final String heal_other = "serverutils.heal.other";
    public static final String home = "serverutils.home";
    // Prefix; the maximum home count is appended to it
    public static final String home_max = "serverutils.maxhome_";
    public static final String homes = "serverutils.homes";
    public static final String kit = "serverutils.kit";
    public static final String kit_modify = "serverutils.kit.modify";
    public static final String msg = "serverutils.msg";
    public static final String msg_toggle = "serverutils.msg.toggle";
    public static final String motd = "serverutils.motd";
    public static final String motd_modify = "serverutils.motd.modify";
    public static final String mute = "serverutils.mute";
    public static final String nick = "serverutils.nick";
    public static final String nick_other = "serverutils.nick.other";
    /**
     * The field name and node text differ here, so code checking "serverutils.permission" must use
     * this field.
     */
    public static final String perms = "serverutils.permission";
    public static final String smite = "serverutils.smite";
    public static final String rank = "serverutils.rank";
    public static final String viewrank = "serverutils.rank.other";
    public static final String changerank = "serverutils.rank.modify";
    public static final String repair = "serverutils.repair";
    public static final String repair_all = "serverutils.repair.all";
    public static final String respond = "serverutils.respond";
    public static final String rules = "serverutils.rules";
    /**
     * The three random-teleport nodes are separate, and the default rank receives all of them.
     */
    public static final String rtp = "serverutils.rtp";
    public static final String rtpfar = "serverutils.rtpfar";
    public static final String rtpnear = "serverutils.rtpnear";
    public static final String sethome = "serverutils.sethome";
    public static final String setspawn = "serverutils.setspawn";
    public static final String setwarp = "serverutils.setwarp";
    public static final String spawn = "serverutils.spawn";
    public static final String tpa = "serverutils.tpa";
    /**
     * The tpa accept, deny and here nodes sit under "serverutils.tpa.", and the default rank
     * receives all four tpa nodes.
     */
    public static final String tpa_accept = "serverutils.tpa.accept";
    public static final String tpa_deny = "serverutils.tpa.deny";
    public static final String tpa_here = "serverutils.tpa.here";
    public static final String warp = "serverutils.warp";
    public static final String warps = "serverutils.warps";
}
