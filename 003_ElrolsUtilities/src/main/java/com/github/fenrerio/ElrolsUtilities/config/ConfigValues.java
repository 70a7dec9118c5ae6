/*
 * Holds the configuration as public static fields so other code can read values directly instead
 * of going through the Config entries. init copies the current value of each Config entry into the
 * field with the matching prefix. Most prefixes have an enable flag, a delay, a cooldown and a
 * permission string. init then builds the perms list from a subset of those permission strings.
 * Until init runs, every field except the three dummy ones is null, so readers depend on init
 * having been called first. The perms list is replaced with a new one, not appended to, each time
 * init runs.
 */
package com.github.fenrerio.ElrolsUtilities.config;

import com.github.fenrerio.ElrolsUtilities.libs.Logger;

import java.util.ArrayList;
import java.util.List;

public class ConfigValues {
    /**
     * The dummy fields are the only ones given a starting value: an empty string and two zeros.
     * They are set when the class loads, and init never assigns them.
     */
    public static String
            dummy_perm = "";
    public static Integer
            dummy_delay = 0,
            dummy_cooldown = 0;
    /**
     * These are boxed Booleans and stay null until init runs. Unboxing one into a boolean before
     * then, as an if condition would, throws a NullPointerException.
     */
    public static Boolean
            color_chat_enable,
            back_enable,
            back_enable_on_death,
            delhome_enable,
            delwarp_enable,
            endchest_enable,
            home_enable,
            homes_enable,
            perms_enable,
            rank_enable,
            repair_enable,
            rtp_enable,
            rtpfar_enable,
            rtpnear_enable,
            sethome_enable,
            setspawn_enable,
            setwarp_enable,
            spawn_enable,
            tpa_enable,
            tpa_accept_enable,
            tpa_deny_enable,
            tpa_here_enable,
            warp_enable,
            warps_enable;
    /**
     * Permission strings read from Config. About two thirds of them are also copied into perms by
     * permissions(); the rest appear only here.
     */
    public static String
            color_chat_perm,
            back_perm,
            delhome_perm,
            delwarp_perm,
            endchest_perm,
            home_perm,
            home_max_perm,
            homes_perm,
            perms_perm,
            rank_perm,
            rank_change_perm,
            repair_perm,
            repair_all_perm,
            rtp_perm,
            rtpfar_perm,
            rtpnear_perm,
            sethome_perm,
            setspawn_perm,
            setwarp_perm,
            spawn_perm,
            tpa_perm,
            tpa_accept_perm,
            tpa_deny_perm,
            tpa_here_perm,
            warp_perm,
            warps_perm;
    /**
     * Boxed Integers, also null before init, so unboxing one to int early throws the same way as
     * the flags above. Every name here ends in _delay or _cooldown except tpa_tp_time.
     */
    public static Integer
            back_delay,
            back_cooldown,
            delhome_delay,
            delhome_cooldown,
            delwarp_delay,
            delwarp_cooldown,
            endchest_delay,
            endchest_cooldown,
            home_delay,
            home_cooldown,
            homes_delay,
            homes_cooldown,
            perms_delay,
            perms_cooldown,
            rank_delay,
            rank_cooldown,
            repair_delay,
            repair_cooldown,
            rtp_delay,
            rtp_cooldown,
            rtpfar_delay,
            rtpfar_cooldown,
            rtpnear_delay,
            rtpnear_cooldown,
            sethome_delay,
            sethome_cooldown,
            setspawn_delay,
            setspawn_cooldown,
            setwarp_delay,
            setwarp_cooldown,
            spawn_delay,
            spawn_cooldown,
            tpa_delay,
            tpa_cooldown,
            tpa_tp_time,
            tpa_accept_delay,
            tpa_accept_cooldown,
            tpa_deny_delay,
            tpa_deny_cooldown,
            tpa_here_delay,
            tpa_here_cooldown,
            warp_delay,
            warp_cooldown,
            warps_delay,
            warps_cooldown;

    /**
     * Built by permissions(): "*" first, then the permission strings listed there, in that order.
     * It stays null until init runs, and each init call puts a fresh list here.
     */
    public static List<String> perms;

    /**
     * Default rank values. They are read from Config entries whose names begin with ranks_, not
     * rank_.
     */
    public static String
            rank_default_prefix;
    public static List<String>
            rank_default_perms;

    /**
     * Each field keeps whatever get() returned at the moment of this call. A later change on the
     * Config side reaches readers of these fields only when init runs again.
     */
    public static void init() {
        ConfigValues.color_chat_enable = Config.color_chat_enable.get();
        ConfigValues.color_chat_perm = Config.color_chat_perm.get();

        // back is the only group with a second flag, back_enable_on_death, next to its enable,
        // delay, cooldown and perm.
        ConfigValues.back_enable = Config.back_enable.get();
        ConfigValues.back_enable_on_death = Config.back_enable_on_death.get();
        ConfigValues.back_delay = Config.back_delay.get();
        ConfigValues.back_cooldown = Config.back_cooldown.get();
        ConfigValues.back_perm = Config.back_perm.get();

        ConfigValues.delhome_enable = Config.delhome_enable.get();
        ConfigValues.delhome_delay = Config.delhome_delay.get();
        ConfigValues.delhome_cooldown = Config.delhome_cooldown.get();
        ConfigValues.delhome_perm = Config.delhome_perm.get();

        ConfigValues.delwarp_enable = Config.delwarp_enable.get();
        ConfigValues.delwarp_delay = Config.delwarp_delay.get();
        ConfigValues.delwarp_cooldown = Config.delwarp_cooldown.get();
        ConfigValues.delwarp_perm = Config.delwarp_perm.get();

        ConfigValues.endchest_enable = Config.endchest_enable.get();
        ConfigValues.endchest_delay = Config.endchest_delay.get();
        ConfigValues.endchest_cooldown = Config.endchest_cooldown.get();
        ConfigValues.endchest_perm = Config.endchest_perm.get();

        // home reads a fifth value, home_max_perm, which is not added to perms by permissions().
        ConfigValues.home_enable = Config.home_enable.get();
        ConfigValues.home_delay = Config.home_delay.get();
        ConfigValues.home_cooldown = Config.home_cooldown.get();
        ConfigValues.home_perm = Config.home_perm.get();
        ConfigValues.home_max_perm = Config.home_max_perm.get();

        ConfigValues.homes_enable = Config.homes_enable.get();
        ConfigValues.homes_delay = Config.homes_delay.get();
        ConfigValues.homes_cooldown = Config.homes_cooldown.get();
        ConfigValues.homes_perm = Config.homes_perm.get();

        ConfigValues.perms_enable = Config.perms_enable.get();
        ConfigValues.perms_delay = Config.perms_delay.get();
        ConfigValues.perms_cooldown = Config.perms_cooldown.get();
        ConfigValues.perms_perm = Config.perms_perm.get();

        // rank reads an extra permission, rank_change_perm. Neither it nor rank_perm goes into
        // perms.
        ConfigValues.rank_enable = Config.rank_enable.get();
        ConfigValues.rank_delay = Config.rank_delay.get();
        ConfigValues.rank_cooldown = Config.rank_cooldown.get();
        ConfigValues.rank_perm = Config.rank_perm.get();
        ConfigValues.rank_change_perm = Config.rank_change_perm.get();

        // repair reads repair_all_perm besides repair_perm, and neither of them is added to perms.
        ConfigValues.repair_enable = Config.repair_enable.get();
        ConfigValues.repair_delay = Config.repair_delay.get();
        ConfigValues.repair_cooldown = Config.repair_cooldown.get();
        ConfigValues.repair_perm = Config.repair_perm.get();
        ConfigValues.repair_all_perm = Config.repair_all_perm.get();

        ConfigValues.rtp_enable = Config.rtp_enable.get();
        ConfigValues.rtp_delay = Config.rtp_delay.get();
        ConfigValues.rtp_cooldown = Config.rtp_cooldown.get();
        ConfigValues.rtp_perm = Config.rtp_perm.get();

        ConfigValues.rtpfar_enable = Config.rtpfar_enable.get();
        ConfigValues.rtpfar_delay = Config.rtpfar_delay.get();
        ConfigValues.rtpfar_cooldown = Config.rtpfar_cooldown.get();
        ConfigValues.rtpfar_perm = Config.rtpfar_perm.get();

        ConfigValues.rtpnear_enable = Config.rtpnear_enable.get();
        ConfigValues.rtpnear_delay = Config.rtpnear_delay.get();
        ConfigValues.rtpnear_cooldown = Config.rtpnear_cooldown.get();
        ConfigValues.rtpnear_perm = Config.rtpnear_perm.get();

        ConfigValues.sethome_enable = Config.sethome_enable.get();
        ConfigValues.sethome_delay = Config.sethome_delay.get();
        ConfigValues.sethome_cooldown = Config.sethome_cooldown.get();
        ConfigValues.sethome_perm = Config.sethome_perm.get();

        ConfigValues.setspawn_enable = Config.setspawn_enable.get();
        ConfigValues.setspawn_delay = Config.setspawn_delay.get();
        ConfigValues.setspawn_cooldown = Config.setspawn_cooldown.get();
        ConfigValues.setspawn_perm = Config.setspawn_perm.get();

        ConfigValues.setwarp_enable = Config.setwarp_enable.get();
        ConfigValues.setwarp_delay = Config.setwarp_delay.get();
        ConfigValues.setwarp_cooldown = Config.setwarp_cooldown.get();
        ConfigValues.setwarp_perm = Config.setwarp_perm.get();

        ConfigValues.spawn_enable = Config.spawn_enable.get();
        ConfigValues.spawn_delay = Config.spawn_delay.get();
        ConfigValues.spawn_cooldown = Config.spawn_cooldown.get();
        ConfigValues.spawn_perm = Config.spawn_perm.get();

        ConfigValues.tpa_enable = Config.tpa_enable.get();
        ConfigValues.tpa_delay = Config.tpa_delay.get();
        ConfigValues.tpa_cooldown = Config.tpa_cooldown.get();
        ConfigValues.tpa_perm = Config.tpa_perm.get();
        // tpa_tp_time is read with the tpa group but is neither a delay nor a cooldown.
        // TpRequest.accept passes it to CommandDelay.init as the wait before the accepted teleport
        // happens.
        ConfigValues.tpa_tp_time = Config.tpa_tp_time.get();

        ConfigValues.tpa_accept_enable = Config.tpa_accept_enable.get();
        ConfigValues.tpa_accept_delay = Config.tpa_accept_delay.get();
        ConfigValues.tpa_accept_cooldown = Config.tpa_accept_cooldown.get();
        ConfigValues.tpa_accept_perm = Config.tpa_accept_perm.get();

        ConfigValues.tpa_deny_enable = Config.tpa_deny_enable.get();
        ConfigValues.tpa_deny_delay = Config.tpa_deny_delay.get();
        ConfigValues.tpa_deny_cooldown = Config.tpa_deny_cooldown.get();
        ConfigValues.tpa_deny_perm = Config.tpa_deny_perm.get();

        ConfigValues.tpa_here_enable = Config.tpa_here_enable.get();
        ConfigValues.tpa_here_delay = Config.tpa_here_delay.get();
        ConfigValues.tpa_here_cooldown = Config.tpa_here_cooldown.get();
        ConfigValues.tpa_here_perm = Config.tpa_here_perm.get();

        ConfigValues.warp_enable = Config.warp_enable.get();
        ConfigValues.warp_delay = Config.warp_delay.get();
        ConfigValues.warp_cooldown = Config.warp_cooldown.get();
        ConfigValues.warp_perm = Config.warp_perm.get();

        ConfigValues.warps_enable = Config.warps_enable.get();
        ConfigValues.warps_delay = Config.warps_delay.get();
        ConfigValues.warps_cooldown = Config.warps_cooldown.get();
        ConfigValues.warps_perm = Config.warps_perm.get();

        ConfigValues.rank_default_prefix = Config.ranks_default_prefix.get();
        // The value from get() is cast to List<String> so it fits the field's type.
        ConfigValues.rank_default_perms = (List<String>) Config.ranks_default_perms.get();

        // Called last because it reads the permission fields assigned above. Run any earlier, it
        // would add their previous values, which are nulls on the first call.
        permissions();
    }

    /**
     * The list holds "*" and the permission strings of back, delhome, delwarp, home, homes, perms,
     * rtp, rtpfar, rtpnear, sethome, setspawn, setwarp, spawn, warp, warps and the four tpa ones.
     * It does not hold those of color_chat, endchest, rank or repair, nor home_max_perm. ArrayList
     * does no checking, so two equal configured strings appear twice.
     */
    private static void permissions() {
        perms = new ArrayList<>();
        // The wildcard comes first. PlayerData.hasPerm returns true for any permission once a
        // player's list contains "*".
        perms.add("*");
        perms.add(back_perm);
        perms.add(delhome_perm);
        perms.add(delwarp_perm);
        perms.add(home_perm);
        perms.add(homes_perm);
        perms.add(perms_perm);
        perms.add(rtp_perm);
        perms.add(rtpfar_perm);
        perms.add(rtpnear_perm);
        perms.add(sethome_perm);
        perms.add(setspawn_perm);
        perms.add(setwarp_perm);
        perms.add(spawn_perm);
        perms.add(warp_perm);
        perms.add(warps_perm);
        perms.add(tpa_accept_perm);
        perms.add(tpa_deny_perm);
        perms.add(tpa_here_perm);
        perms.add(tpa_perm);
        // Logs the finished list one entry per call, so the debug output shows the final order
        // with the wildcard at the top.
        for(String perm : perms) {
            Logger.debug(perm);
        }
    }
}
