/*
 * Shared constants: the mod id, version and description, a coloured chat tag, range and attempt
 * limits for RTP, and the permission node strings. It also provides the default permission list
 * given to a rank.
 */
package com.github.fenrerio.ElrolsUtilities.libs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.TextFormatting;

public class ModInfo {

    public static final String MODID = "elrolsutilities";
    public static final String VERSION = "v0.7.3";
    public static final String DESC = "A small utility mod";
    /**
     * Built from formatting codes, so it shows as "[ServerUtils]: " with dark gray brackets, blue
     * "Server" and green "Utils", then a reset so the text after it keeps its usual formatting.
     */
    public static final String TAG = TextFormatting.DARK_GRAY+"["+TextFormatting.BLUE+"Server"+TextFormatting.GREEN+"Utils"+
            TextFormatting.DARK_GRAY+"]"+TextFormatting.RESET+": ";

    public static class Constants {

        public static final int RTP_Short_Range = 1000;
        public static final int RTP_Med_Range = 5000;
        public static final int RTP_Long_Range = 10000;
        public static final int RTP_Max_Attempts = 5;
    }

    public static class Permissions {

        public static final String back = "serverutils.back";
        public static final String colorchat = "serverutils.colorchat";
        public static final String delhome = "serverutils.delhome";
        public static final String delwarp = "serverutils.delwarp";
        public static final String endchest = "serverutils.endchest";
        public static final String home = "serverutils.home";
        /**
         * A prefix, not a full node: a number is appended to it, so home_max+1 gives
         * "serverutils.maxhome_1".
         */
        public static final String home_max = "serverutils.maxhome_";
        public static final String homes = "serverutils.homes";
        public static final String perms = "serverutils.permission";
        public static final String rank = "serverutils.rank";
        public static final String viewrank = "serverutils.rank.other";
        public static final String changerank = "serverutils.rank.modify";
        public static final String repair = "serverutils.repair";
        public static final String repair_all = "serverutils.repair.all";
        public static final String rtp = "serverutils.rtp";
        public static final String rtpfar = "serverutils.rtpfar";
        public static final String rtpnear = "serverutils.rtpnear";
        public static final String sethome = "serverutils.sethome";
        public static final String setspawn = "serverutils.setspawn";
        public static final String setwarp = "serverutils.setwarp";
        public static final String spawn = "serverutils.spawn";
        public static final String tpa = "serverutils.tpa";
        public static final String tpa_accept = "serverutils.tpa.accept";
        public static final String tpa_deny = "serverutils.tpa.deny";
        public static final String tpa_here = "serverutils.tpa.here";
        public static final String warp = "serverutils.warp";
        public static final String warps = "serverutils.warps";

        /**
         * Builds a new mutable list on each call, so a caller can change it without affecting
         * others. It holds 16 nodes, including maxhome_1. It leaves out colorchat, endchest, the
         * rank, repair and permission nodes, and setspawn, setwarp and delwarp.
         */
        public static final List<String> defaultRankPerms() {
            List<String> perms = new ArrayList<>();
            perms.add(back);
            perms.add(delhome);
            perms.add(home);
            perms.add(home_max+1);
            perms.add(homes);
            perms.add(rtp);
            perms.add(rtpnear);
            perms.add(rtpfar);
            perms.add(sethome);
            perms.add(spawn);
            perms.add(tpa);
            perms.add(tpa_here);
            perms.add(tpa_deny);
            perms.add(tpa_accept);
            perms.add(warp);
            perms.add(warps);
            return perms;
        }
    }
}
