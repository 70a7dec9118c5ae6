/*
 * Copies settings from Config and CommandConfig into public static fields, one group per command,
 * so other code reads plain fields instead of the config objects. init() does all the copying and
 * then calls permissions(), which reads a subset of the new Permission fields and collects their
 * strings into perms. Apart from the four dummy fields, every field is written only through
 * init(), so init() has to run before the others hold values, and running it again replaces them
 * all. Values come from two sources. Some groups take every entry from CommandConfig, while others
 * take enable, delay, cooldown and perm from Config and only their aliases from CommandConfig.
 */
package com.github.fenrerio.ElrolsUtilities.config;

import com.github.fenrerio.ElrolsUtilities.data.Permission;
import com.github.fenrerio.ElrolsUtilities.libs.Logger;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

/**
 * Static snapshot of Config values, read through plain public fields. Most commands get the same
 * five fields: enable, delay, cooldown, a Permission and an alias list. Some add an extra
 * permission or setting. Nothing here checks that a group is complete or consistent.
 */
public class ConfigValues {

    /**
     * Taken from Config.tag as the first step of init(). Nothing else in this class reads it.
     */
    public static String tag;
    /**
     * These four are set when the class loads, not by init(). They have values before init() ever
     * runs, and init() never changes them.
     */
    public static Permission dummy_perm = new Permission("");
    /**
     * Unlike the command delays and cooldowns, dummy_delay and dummy_cooldown already unbox to 0
     * before init() has run.
     */
    public static Integer dummy_delay = 0;
    public static Integer dummy_cooldown = 0;
    /**
     * A single empty ArrayList created once when the class loads. Every reader gets the same
     * instance, so anything added through one reference shows up for all of them.
     */
    public static List<String> dummy_aliases = new ArrayList<>();

    // Chat Config
    public static Boolean color_chat_enable;
    /**
     * translation_enable is copied straight from Config.translation_enable. Nothing in this class
     * combines it with color_chat_enable or the other chat flags.
     */
    public static Boolean translation_enable;
    public static Permission color_chat_perm;
    public static Boolean rainbow_enable;
    public static Boolean holiday_enable;
    /**
     * enable_global_perms is copied unchanged from Config.enable_global_perms. Nothing in this
     * class consults it, permissions() included, so the perms list is built the same way whatever
     * its value.
     */
    public static Boolean enable_global_perms;
    /**
     * link_chat_perm is filled from Config.link_chat_perm in init(). Like color_chat_perm, it is
     * not among the strings permissions() collects.
     */
    public static Permission link_chat_perm;
    /**
     * The twelve month lists share List<String> and are set only by init(). They stay null until
     * init() has run.
     */
    public static List<String> jan_colors;
    /**
     * feb_colors through dec_colors follow jan_colors. Each is reassigned on every init(), so a
     * list reference kept from an earlier call may no longer be the one the field holds.
     */
    public static List<String> feb_colors;
    public static List<String> mar_colors;
    public static List<String> apr_colors;
    public static List<String> may_colors;
    public static List<String> jun_colors;
    public static List<String> jul_colors;
    public static List<String> aug_colors;
    public static List<String> sep_colors;
    public static List<String> oct_colors;
    public static List<String> nov_colors;
    public static List<String> dec_colors;

    public static Boolean back_enable;
    /**
     * back_enable_on_death is back's sixth setting, read from Config next to back_enable. The two
     * Booleans are assigned independently, so either can be true while the other is false.
     */
    public static Boolean back_enable_on_death;
    public static Integer back_delay;
    public static Integer back_cooldown;
    /**
     * back_perm is one of the Permission fields whose string permissions() places in perms, at
     * index 1, right after "*".
     */
    public static Permission back_perm;
    public static List<String> back_aliases;

    /**
     * All five bomb fields come from CommandConfig.bomb. An enable value of false is stored as is,
     * and this class does nothing more with it.
     */
    public static Boolean bomb_enable;
    public static Integer bomb_delay;
    public static Integer bomb_cooldown;
    public static Permission bomb_perm;
    public static List<String> bomb_aliases;

    public static Boolean claim_enable;
    public static Integer claim_delay;
    public static Integer claim_cooldown;
    /**
     * claim carries three Permission fields. claim_perm comes from CommandConfig.claim.perm, while
     * claim_max_perm and claim_bypass_perm come from separate top-level CommandConfig entries.
     * None of the three reaches perms.
     */
    public static Permission claim_max_perm;
    public static Permission claim_perm;
    public static Permission claim_bypass_perm;
    public static List<String> claim_aliases;

    public static Boolean claim_flag_enable;
    public static Integer claim_flag_delay;
    public static Integer claim_flag_cooldown;
    public static Permission claim_flag_perm;
    public static List<String> claim_flag_aliases;

    /**
     * The clear_lag command fields come from CommandConfig.clearlag, while the automatic settings
     * just below come from Config. Changing both sets means editing two different sources.
     */
    public static Boolean clear_lag_enable;
    public static Integer clear_lag_delay;
    public static Integer clear_lag_cooldown;
    public static Permission clear_lag_perm;
    public static List<String> clear_lag_aliases;

    /**
     * clear_lag_frequency and the flags after it are read from Config, not from the
     * CommandConfig.clearlag entry. No range is enforced, so a zero or negative frequency is
     * stored as given.
     */
    public static Integer clear_lag_frequency;
    public static Boolean clear_lag_item;
    public static Boolean clear_lag_passive;
    public static Boolean clear_lag_hostile;
    public static Boolean auto_clearlag_enabled;

    public static Boolean delhome_enable;
    public static Integer delhome_delay;
    public static Integer delhome_cooldown;
    public static Permission delhome_perm;
    public static List<String> delhome_aliases;

    public static Boolean delwarp_enable;
    public static Integer delwarp_delay;
    public static Integer delwarp_cooldown;
    public static Permission delwarp_perm;
    public static List<String> delwarp_aliases;

    public static Boolean endchest_enable;
    public static Integer endchest_delay;
    public static Integer endchest_cooldown;
    public static Permission endchest_perm;
    public static List<String> endchest_aliases;

    public static Boolean feed_enable;
    public static Integer feed_delay;
    public static Integer feed_cooldown;
    public static Permission feed_perm;
    /**
     * feed_other_perm is read from the top-level CommandConfig.feed_other_perm entry, not from
     * CommandConfig.feed. fly, god, heal and nick read their other_perm fields the same way.
     */
    public static Permission feed_other_perm;
    public static List<String> feed_aliases;

    public static Boolean flood_enable;
    public static Integer flood_delay;
    public static Integer flood_cooldown;
    public static Permission flood_perm;
    public static List<String> flood_aliases;

    public static Boolean fly_enable;
    public static Integer fly_delay;
    public static Integer fly_cooldown;
    public static Permission fly_perm;
    public static Permission fly_other_perm;
    public static List<String> fly_aliases;

    public static Boolean gamemode_enable;
    public static Integer gamemode_delay;
    public static Integer gamemode_cooldown;
    public static Permission gamemode_perm;
    public static List<String> gamemode_aliases;

    public static Boolean god_enable;
    public static Integer god_delay;
    public static Integer god_cooldown;
    public static Permission god_perm;
    public static Permission god_other_perm;
    public static List<String> god_aliases;

    public static Boolean heal_enable;
    public static Integer heal_delay;
    public static Integer heal_cooldown;
    public static Permission heal_perm;
    public static Permission heal_other_perm;
    public static List<String> heal_aliases;

    public static Boolean home_enable;
    public static Integer home_delay;
    public static Integer home_cooldown;
    public static Permission home_perm;
    /**
     * home_max_perm sits next to home_perm, and both are read from Config. Only home_perm's string
     * is collected into perms.
     */
    public static Permission home_max_perm;
    public static List<String> home_aliases;

    public static Boolean homes_enable;
    public static Integer homes_delay;
    public static Integer homes_cooldown;
    public static Permission homes_perm;
    public static List<String> homes_aliases;

    public static Boolean kit_enable;
    public static Integer kit_delay;
    public static Integer kit_cooldown;
    public static Permission kit_perm;
    /**
     * kit_modify_perm, like motd_modify_perm further down, is read from a top-level CommandConfig
     * entry rather than from the command's own group. It is not part of perms.
     */
    public static Permission kit_modify_perm;
    public static List<String> kit_aliases;

    public static Boolean msg_enable;
    public static Integer msg_delay;
    public static Integer msg_cooldown;
    public static Permission msg_perm;
    public static List<String> msg_aliases;

    public static Boolean msg_toggle_enable;
    public static Integer msg_toggle_delay;
    public static Integer msg_toggle_cooldown;
    public static Permission msg_toggle_perm;
    public static List<String> msg_toggle_aliases;

    public static Boolean motd_enable;
    public static Integer motd_delay;
    public static Integer motd_cooldown;
    public static Permission motd_perm;
    public static Permission motd_modify_perm;
    public static List<String> motd_aliases;

    public static Boolean mute_enable;
    public static Integer mute_delay;
    public static Integer mute_cooldown;
    public static Permission mute_perm;
    public static List<String> mute_aliases;

    public static Boolean nick_enable;
    public static Integer nick_delay;
    public static Integer nick_cooldown;
    public static Permission nick_perm;
    public static Permission nick_other_perm;
    public static List<String> nick_aliases;

    /**
     * perms_enable through perms_aliases form one group read from Config, apart from its aliases.
     * Of these, only perms_perm feeds the separate perms list field.
     */
    public static Boolean perms_enable;
    public static Integer perms_delay;
    public static Integer perms_cooldown;
    public static Permission perms_perm;
    public static List<String> perms_aliases;

    public static Boolean smite_enable;
    public static Integer smite_delay;
    public static Integer smite_cooldown;
    public static Permission smite_perm;
    public static List<String> smite_aliases;

    public static Boolean sudo_enable;
    public static Integer sudo_delay;
    public static Integer sudo_cooldown;
    public static Permission sudo_perm;
    public static List<String> sudo_aliases;

    public static Boolean rank_enable;
    public static Integer rank_delay;
    public static Integer rank_cooldown;
    public static Permission rank_perm;
    /**
     * rank_change_perm and rank_perm both come from Config, and neither is among the strings
     * permissions() collects.
     */
    public static Permission rank_change_perm;
    public static List<String> rank_aliases;

    public static Boolean rankup_enable;
    public static Integer rankup_delay;
    public static Integer rankup_cooldown;
    public static Permission rankup_perm;
    public static List<String> rankup_aliases;

    public static Boolean reload_enable;
    public static Integer reload_delay;
    public static Integer reload_cooldown;
    public static Permission reload_perm;
    public static List<String> reload_aliases;

    public static Boolean repair_enable;
    public static Integer repair_delay;
    public static Integer repair_cooldown;
    public static Permission repair_perm;
    /**
     * repair_all_perm is read from Config.repair_all_perm alongside repair_perm. No code here
     * relates the two, so a config may give them the same string.
     */
    public static Permission repair_all_perm;
    public static List<String> repair_aliases;

    public static Boolean respond_enable;
    public static Integer respond_delay;
    public static Integer respond_cooldown;
    public static Permission respond_perm;
    public static List<String> respond_aliases;

    public static Boolean rules_enable;
    public static Integer rules_delay;
    public static Integer rules_cooldown;
    public static Permission rules_perm;
    public static List<String> rules_aliases;

    // RTP
    public static Boolean rtp_enable;
    public static Integer rtp_delay;
    public static Integer rtp_cooldown;
    /**
     * rtp, rtpfar and rtpnear each read enable, delay, cooldown and perm from Config, while their
     * distance bounds further down come from CommandConfig.
     */
    public static Permission rtp_perm;
    public static List<String> rtp_aliases;

    public static Boolean rtpfar_enable;
    public static Integer rtpfar_delay;
    public static Integer rtpfar_cooldown;
    public static Permission rtpfar_perm;
    public static List<String> rtpfar_aliases;

    public static Boolean rtpnear_enable;
    public static Integer rtpnear_delay;
    public static Integer rtpnear_cooldown;
    public static Permission rtpnear_perm;
    public static List<String> rtpnear_aliases;
    // RTP

    public static Boolean sethome_enable;
    public static Integer sethome_delay;
    public static Integer sethome_cooldown;
    public static Permission sethome_perm;
    public static List<String> sethome_aliases;

    public static Boolean setspawn_enable;
    public static Integer setspawn_delay;
    public static Integer setspawn_cooldown;
    public static Permission setspawn_perm;
    public static List<String> setspawn_aliases;

    public static Boolean setwarp_enable;
    public static Integer setwarp_delay;
    public static Integer setwarp_cooldown;
    public static Permission setwarp_perm;
    public static List<String> setwarp_aliases;

    public static Boolean spawn_enable;
    public static Integer spawn_delay;
    public static Integer spawn_cooldown;
    public static Permission spawn_perm;
    public static List<String> spawn_aliases;

    public static Boolean tpa_enable;
    public static Integer tpa_delay;
    public static Integer tpa_cooldown;
    public static Permission tpa_perm;
    /**
     * tpa_tp_time is the one tpa setting beyond the usual five fields. It is read from
     * Config.tpa_tp_time, next to the other tpa entries.
     */
    public static Integer tpa_tp_time;
    /**
     * tpa_aliases, like every alias list in this class, comes from CommandConfig, even though the
     * other tpa settings come from Config.
     */
    public static List<String> tpa_aliases;

    public static Boolean tpa_accept_enable;
    public static Integer tpa_accept_delay;
    public static Integer tpa_accept_cooldown;
    public static Permission tpa_accept_perm;
    /**
     * tpa_accept_aliases is read from CommandConfig.tp_accept. tpa_deny and tpa_here likewise read
     * tp_deny and tp_here, so the tpa_ prefix exists only on the field side.
     */
    public static List<String> tpa_accept_aliases;

    public static Boolean tpa_deny_enable;
    public static Integer tpa_deny_delay;
    public static Integer tpa_deny_cooldown;
    public static Permission tpa_deny_perm;
    public static List<String> tpa_deny_aliases;

    public static Boolean tpa_here_enable;
    public static Integer tpa_here_delay;
    public static Integer tpa_here_cooldown;
    public static Permission tpa_here_perm;
    public static List<String> tpa_here_aliases;

    public static Boolean trust_enable;
    public static Integer trust_delay;
    public static Integer trust_cooldown;
    public static Permission trust_perm;
    public static List<String> trust_aliases;

    public static Boolean unclaim_enable;
    public static Integer unclaim_delay;
    public static Integer unclaim_cooldown;
    public static Permission unclaim_perm;
    public static List<String> unclaim_aliases;

    public static Boolean untrust_enable;
    public static Integer untrust_delay;
    public static Integer untrust_cooldown;
    public static Permission untrust_perm;
    public static List<String> untrust_aliases;

    public static Boolean warp_enable;
    public static Integer warp_delay;
    public static Integer warp_cooldown;
    public static Permission warp_perm;
    public static List<String> warp_aliases;

    public static Boolean warps_enable;
    public static Integer warps_delay;
    public static Integer warps_cooldown;
    public static Permission warps_perm;
    public static List<String> warps_aliases;

    /**
     * Rebuilt by permissions() on every init(). It stays null until init() has run once.
     */
    public static List<String> perms;

    /**
     * rank_default_prefix reads Config.ranks_default_prefix, with the plural ranks, and is stored
     * as the raw String without wrapping.
     */
    public static String
            rank_default_prefix;
    /**
     * rank_default_perms is a plain list of strings from Config.ranks_default_perms. It is not
     * turned into Permission objects and is not merged into perms.
     */
    public static List<String>
            rank_default_perms;

    // RTP
    public static BlockPos spawn_origin;
    /**
     * The random-teleport bounds and their origin are filled only by init(), never at class load.
     */
    public static Integer rtp_max;
    /**
     * rtp_max and rtpfar_max are each a single bound with no matching minimum field, unlike
     * rtpnear, which has both a min and a max.
     */
    public static Integer rtpfar_max;
    public static Integer rtpnear_min;
    public static Integer rtpnear_max;
    // RTP

    public static void init() {
        // Copies every Config entry into the static fields. Fields declared without an initializer
        // stay null until this runs, so unboxing one of the Boolean or Integer fields first throws
        // NullPointerException. Each call overwrites every field, and each Permission field gets a
        // new object, so a reference kept from an earlier call still holds the old Permission. No
        // assignment reads another field of this class, so the order can change freely. The writes
        // are still plain and sequential, so a reader on another thread during a call can see some
        // fields new and others old.
        tag = Config.tag.get();
        // Chat Config
        color_chat_enable = Config.color_chat_enable.get();
        // Each get() in init() is called once per init() call. An exception from any of them ends
        // init() at that point, so later fields keep their previous values and permissions() does
        // not run.
        translation_enable = Config.translation_enable.get();
        // Every perm string is wrapped in a new Permission on each init() call. What an individual
        // string means is left to the Permission class.
        color_chat_perm = new Permission(Config.color_chat_perm.get());
        link_chat_perm = new Permission(Config.link_chat_perm.get());
        // Config names differ from the field names here: rainbow_code_enable feeds rainbow_enable
        // and holiday_code_enable feeds holiday_enable. Search for both spellings when renaming.
        rainbow_enable = Config.rainbow_code_enable.get();
        holiday_enable = Config.holiday_code_enable.get();
        enable_global_perms = Config.enable_global_perms.get();
        // One list per month, taken exactly as Config returns it. Nothing checks size or content,
        // so an empty list stays empty here.
        jan_colors = Config.jan_colors.get();
        feb_colors = Config.feb_colors.get();
        mar_colors = Config.mar_colors.get();
        apr_colors = Config.apr_colors.get();
        may_colors = Config.may_colors.get();
        jun_colors = Config.jun_colors.get();
        jul_colors = Config.jul_colors.get();
        aug_colors = Config.aug_colors.get();
        sep_colors = Config.sep_colors.get();
        oct_colors = Config.oct_colors.get();
        nov_colors = Config.nov_colors.get();
        dec_colors = Config.dec_colors.get();

        // back takes its four main settings from Config and only its aliases from CommandConfig.
        // So do delhome, delwarp, endchest, home, homes, perms, rank, repair, the three rtp
        // commands, sethome, setspawn, setwarp, spawn, the four tpa commands, warp and warps.
        back_enable = Config.back_enable.get();
        back_enable_on_death = Config.back_enable_on_death.get();
        back_delay = Config.back_delay.get();
        back_cooldown = Config.back_cooldown.get();
        back_perm = new Permission(Config.back_perm.get());
        back_aliases = CommandConfig.back.aliases.get();

        // bomb and the other CommandConfig groups read all five values from one entry object, for
        // example CommandConfig.bomb.enable, .delay, .cooldown, .perm and .aliases. Renaming such
        // a group means changing five reads.
        bomb_enable = CommandConfig.bomb.enable.get();
        bomb_delay = CommandConfig.bomb.delay.get();
        bomb_cooldown = CommandConfig.bomb.cooldown.get();
        bomb_perm = new Permission(CommandConfig.bomb.perm.get());
        bomb_aliases = CommandConfig.bomb.aliases.get();

        claim_enable = CommandConfig.claim.enable.get();
        claim_delay = CommandConfig.claim.delay.get();
        claim_cooldown = CommandConfig.claim.cooldown.get();
        claim_max_perm = new Permission(CommandConfig.claim_max_perm.get());
        claim_perm = new Permission(CommandConfig.claim.perm.get());
        claim_bypass_perm = new Permission(CommandConfig.claim_bypass_perm.get());
        claim_aliases = CommandConfig.claim.aliases.get();

        // The claim_flag fields read the claimflag entries, without the underscore.
        claim_flag_enable = CommandConfig.claimflag.enable.get();
        claim_flag_delay = CommandConfig.claimflag.delay.get();
        claim_flag_cooldown = CommandConfig.claimflag.cooldown.get();
        claim_flag_perm = new Permission(CommandConfig.claimflag.perm.get());
        claim_flag_aliases = CommandConfig.claimflag.aliases.get();

        // Likewise, the clear_lag fields read the clearlag entries. Below, clear_lag_item reads
        // the plural clearlag_items.
        clear_lag_enable = CommandConfig.clearlag.enable.get();
        clear_lag_delay = CommandConfig.clearlag.delay.get();
        clear_lag_cooldown = CommandConfig.clearlag.cooldown.get();
        clear_lag_perm = new Permission(CommandConfig.clearlag.perm.get());
        clear_lag_aliases = CommandConfig.clearlag.aliases.get();

        // These automatic clear-lag settings are not tied to the clearlag command's enable flag.
        // auto_clearlag_enabled is read separately from clear_lag_enable.
        clear_lag_frequency = Config.clearlag_frequency.get();
        clear_lag_item = Config.clearlag_items.get();
        clear_lag_passive = Config.clearlag_passive.get();
        clear_lag_hostile = Config.clearlag_hostile.get();
        auto_clearlag_enabled = Config.auto_clearlag_enabled.get();

        delhome_enable = Config.delhome_enable.get();
        delhome_delay = Config.delhome_delay.get();
        delhome_cooldown = Config.delhome_cooldown.get();
        delhome_perm = new Permission(Config.delhome_perm.get());
        delhome_aliases = CommandConfig.delhome.aliases.get();

        delwarp_enable = Config.delwarp_enable.get();
        delwarp_delay = Config.delwarp_delay.get();
        delwarp_cooldown = Config.delwarp_cooldown.get();
        delwarp_perm = new Permission(Config.delwarp_perm.get());
        delwarp_aliases = CommandConfig.delwarp.aliases.get();

        endchest_enable = Config.endchest_enable.get();
        endchest_delay = Config.endchest_delay.get();
        endchest_cooldown = Config.endchest_cooldown.get();
        endchest_perm = new Permission(Config.endchest_perm.get());
        endchest_aliases = CommandConfig.endchest.aliases.get();

        feed_enable = CommandConfig.feed.enable.get();
        feed_delay = CommandConfig.feed.delay.get();
        feed_cooldown = CommandConfig.feed.cooldown.get();
        feed_perm = new Permission(CommandConfig.feed.perm.get());
        feed_other_perm = new Permission(CommandConfig.feed_other_perm.get());
        feed_aliases = CommandConfig.feed.aliases.get();

        flood_enable = CommandConfig.flood.enable.get();
        flood_delay = CommandConfig.flood.delay.get();
        flood_cooldown = CommandConfig.flood.cooldown.get();
        flood_perm = new Permission(CommandConfig.flood.perm.get());
        flood_aliases = CommandConfig.flood.aliases.get();

        fly_enable = CommandConfig.fly.enable.get();
        fly_delay = CommandConfig.fly.delay.get();
        fly_cooldown = CommandConfig.fly.cooldown.get();
        fly_perm = new Permission(CommandConfig.fly.perm.get());
        fly_other_perm = new Permission(CommandConfig.fly_other_perm.get());
        fly_aliases = CommandConfig.fly.aliases.get();

        gamemode_enable = CommandConfig.gamemode.enable.get();
        gamemode_delay = CommandConfig.gamemode.delay.get();
        gamemode_cooldown = CommandConfig.gamemode.cooldown.get();
        gamemode_perm = new Permission(CommandConfig.gamemode.perm.get());
        gamemode_aliases = CommandConfig.gamemode.aliases.get();

        god_enable = CommandConfig.god.enable.get();
        god_delay = CommandConfig.god.delay.get();
        god_cooldown = CommandConfig.god.cooldown.get();
        god_perm = new Permission(CommandConfig.god.perm.get());
        god_other_perm = new Permission(CommandConfig.god_other_perm.get());
        god_aliases = CommandConfig.god.aliases.get();

        heal_enable = CommandConfig.heal.enable.get();
        heal_delay = CommandConfig.heal.delay.get();
        heal_cooldown = CommandConfig.heal.cooldown.get();
        heal_perm = new Permission(CommandConfig.heal.perm.get());
        heal_other_perm = new Permission(CommandConfig.heal_other_perm.get());
        heal_aliases = CommandConfig.heal.aliases.get();

        home_enable = Config.home_enable.get();
        home_delay = Config.home_delay.get();
        home_cooldown = Config.home_cooldown.get();
        home_perm = new Permission(Config.home_perm.get());
        home_max_perm = new Permission(Config.home_max_perm.get());
        home_aliases = CommandConfig.home.aliases.get();

        homes_enable = Config.homes_enable.get();
        homes_delay = Config.homes_delay.get();
        homes_cooldown = Config.homes_cooldown.get();
        homes_perm = new Permission(Config.homes_perm.get());
        homes_aliases = CommandConfig.homes.aliases.get();

        kit_enable = CommandConfig.kit.enable.get();
        kit_delay = CommandConfig.kit.delay.get();
        kit_cooldown = CommandConfig.kit.cooldown.get();
        kit_perm = new Permission(CommandConfig.kit.perm.get());
        kit_modify_perm = new Permission(CommandConfig.kit_modify_perm.get());
        kit_aliases = CommandConfig.kit.aliases.get();

        msg_enable = CommandConfig.msg.enable.get();
        msg_delay = CommandConfig.msg.delay.get();
        msg_cooldown = CommandConfig.msg.cooldown.get();
        msg_perm = new Permission(CommandConfig.msg.perm.get());
        msg_aliases = CommandConfig.msg.aliases.get();

        // The msg_toggle fields match the CommandConfig.msg_toggle name exactly, unlike the
        // claim_flag and clear_lag fields above.
        msg_toggle_enable = CommandConfig.msg_toggle.enable.get();
        msg_toggle_delay = CommandConfig.msg_toggle.delay.get();
        msg_toggle_cooldown = CommandConfig.msg_toggle.cooldown.get();
        msg_toggle_perm = new Permission(CommandConfig.msg_toggle.perm.get());
        msg_toggle_aliases = CommandConfig.msg_toggle.aliases.get();

        motd_enable = CommandConfig.motd.enable.get();
        motd_delay = CommandConfig.motd.delay.get();
        motd_cooldown = CommandConfig.motd.cooldown.get();
        motd_perm = new Permission(CommandConfig.motd.perm.get());
        motd_modify_perm = new Permission(CommandConfig.motd_modify_perm.get());
        motd_aliases = CommandConfig.motd.aliases.get();

        mute_enable = CommandConfig.mute.enable.get();
        mute_delay = CommandConfig.mute.delay.get();
        mute_cooldown = CommandConfig.mute.cooldown.get();
        mute_perm = new Permission(CommandConfig.mute.perm.get());
        mute_aliases = CommandConfig.mute.aliases.get();

        nick_enable = CommandConfig.nick.enable.get();
        nick_delay = CommandConfig.nick.delay.get();
        nick_cooldown = CommandConfig.nick.cooldown.get();
        nick_perm = new Permission(CommandConfig.nick.perm.get());
        nick_other_perm = new Permission(CommandConfig.nick_other_perm.get());
        nick_aliases = CommandConfig.nick.aliases.get();

        // perms_perm is read from Config.perms_perm. Its string ends up in perms at index 6,
        // between homes and rtp.
        perms_enable = Config.perms_enable.get();
        perms_delay = Config.perms_delay.get();
        perms_cooldown = Config.perms_cooldown.get();
        perms_perm = new Permission(Config.perms_perm.get());
        perms_aliases = CommandConfig.perms.aliases.get();

        smite_enable = CommandConfig.smite.enable.get();
        smite_delay = CommandConfig.smite.delay.get();
        smite_cooldown = CommandConfig.smite.cooldown.get();
        smite_perm = new Permission(CommandConfig.smite.perm.get());
        smite_aliases = CommandConfig.smite.aliases.get();

        // rank reads its four main settings and rank_change_perm from Config. rankup, right after
        // it, reads everything from CommandConfig.rankup.
        rank_enable = Config.rank_enable.get();
        rank_delay = Config.rank_delay.get();
        rank_cooldown = Config.rank_cooldown.get();
        rank_perm = new Permission(Config.rank_perm.get());
        rank_change_perm = new Permission(Config.rank_change_perm.get());
        rank_aliases = CommandConfig.rank.aliases.get();

        rankup_enable = CommandConfig.rankup.enable.get();
        rankup_delay = CommandConfig.rankup.delay.get();
        rankup_cooldown = CommandConfig.rankup.cooldown.get();
        rankup_perm = new Permission(CommandConfig.rankup.perm.get());
        rankup_aliases = CommandConfig.rankup.aliases.get();

        // respond, rules and reload are read here in a different order from their field
        // declarations. Because the assignments are independent, the order carries no meaning.
        respond_enable = CommandConfig.respond.enable.get();
        respond_delay = CommandConfig.respond.delay.get();
        respond_cooldown = CommandConfig.respond.cooldown.get();
        respond_perm = new Permission(CommandConfig.respond.perm.get());
        respond_aliases = CommandConfig.respond.aliases.get();

        rules_enable = CommandConfig.rules.enable.get();
        rules_delay = CommandConfig.rules.delay.get();
        rules_cooldown = CommandConfig.rules.cooldown.get();
        rules_perm = new Permission(CommandConfig.rules.perm.get());
        rules_aliases = CommandConfig.rules.aliases.get();

        reload_enable = CommandConfig.reload.enable.get();
        reload_delay = CommandConfig.reload.delay.get();
        reload_cooldown = CommandConfig.reload.cooldown.get();
        reload_perm = new Permission(CommandConfig.reload.perm.get());
        reload_aliases = CommandConfig.reload.aliases.get();

        repair_enable = Config.repair_enable.get();
        repair_delay = Config.repair_delay.get();
        repair_cooldown = Config.repair_cooldown.get();
        repair_perm = new Permission(Config.repair_perm.get());
        repair_all_perm = new Permission(Config.repair_all_perm.get());
        repair_aliases = CommandConfig.repair.aliases.get();

        // rtp_perm, rtpfar_perm and rtpnear_perm are all collected by permissions(), at indices 7,
        // 8 and 9 of perms.
        rtp_enable = Config.rtp_enable.get();
        rtp_delay = Config.rtp_delay.get();
        rtp_cooldown = Config.rtp_cooldown.get();
        rtp_perm = new Permission(Config.rtp_perm.get());
        rtp_aliases = CommandConfig.rtp.aliases.get();

        rtpfar_enable = Config.rtpfar_enable.get();
        rtpfar_delay = Config.rtpfar_delay.get();
        rtpfar_cooldown = Config.rtpfar_cooldown.get();
        rtpfar_perm = new Permission(Config.rtpfar_perm.get());
        rtpfar_aliases = CommandConfig.rtpfar.aliases.get();

        rtpnear_enable = Config.rtpnear_enable.get();
        rtpnear_delay = Config.rtpnear_delay.get();
        rtpnear_cooldown = Config.rtpnear_cooldown.get();
        rtpnear_perm = new Permission(Config.rtpnear_perm.get());
        rtpnear_aliases = CommandConfig.rtpnear.aliases.get();

        // sethome, setspawn and setwarp are also collected, at indices 10 to 12 of perms, followed
        // by spawn at 13.
        sethome_enable = Config.sethome_enable.get();
        sethome_delay = Config.sethome_delay.get();
        sethome_cooldown = Config.sethome_cooldown.get();
        sethome_perm = new Permission(Config.sethome_perm.get());
        sethome_aliases = CommandConfig.sethome.aliases.get();

        setspawn_enable = Config.setspawn_enable.get();
        setspawn_delay = Config.setspawn_delay.get();
        setspawn_cooldown = Config.setspawn_cooldown.get();
        setspawn_perm = new Permission(Config.setspawn_perm.get());
        setspawn_aliases = CommandConfig.setspawn.aliases.get();

        setwarp_enable = Config.setwarp_enable.get();
        setwarp_delay = Config.setwarp_delay.get();
        setwarp_cooldown = Config.setwarp_cooldown.get();
        setwarp_perm = new Permission(Config.setwarp_perm.get());
        setwarp_aliases = CommandConfig.setwarp.aliases.get();

        spawn_enable = Config.spawn_enable.get();
        spawn_delay = Config.spawn_delay.get();
        spawn_cooldown = Config.spawn_cooldown.get();
        spawn_perm = new Permission(Config.spawn_perm.get());
        spawn_aliases = CommandConfig.spawn.aliases.get();

        // sudo is read here, after spawn, although its fields are declared after smite. The
        // position has no effect on the result.
        sudo_enable = CommandConfig.sudo.enable.get();
        sudo_delay = CommandConfig.sudo.delay.get();
        sudo_cooldown = CommandConfig.sudo.cooldown.get();
        sudo_perm = new Permission(CommandConfig.sudo.perm.get());
        sudo_aliases = CommandConfig.sudo.aliases.get();

        // tpa's extra tpa_tp_time is read between tpa_perm and tpa_aliases. It is an Integer with
        // no range check, so any value, including zero or a negative one, is stored as given.
        tpa_enable = Config.tpa_enable.get();
        tpa_delay = Config.tpa_delay.get();
        tpa_cooldown = Config.tpa_cooldown.get();
        tpa_perm = new Permission(Config.tpa_perm.get());
        tpa_tp_time = Config.tpa_tp_time.get();
        tpa_aliases = CommandConfig.tpa.aliases.get();

        tpa_accept_enable = Config.tpa_accept_enable.get();
        tpa_accept_delay = Config.tpa_accept_delay.get();
        tpa_accept_cooldown = Config.tpa_accept_cooldown.get();
        tpa_accept_perm = new Permission(Config.tpa_accept_perm.get());
        tpa_accept_aliases = CommandConfig.tp_accept.aliases.get();

        tpa_deny_enable = Config.tpa_deny_enable.get();
        tpa_deny_delay = Config.tpa_deny_delay.get();
        tpa_deny_cooldown = Config.tpa_deny_cooldown.get();
        tpa_deny_perm = new Permission(Config.tpa_deny_perm.get());
        tpa_deny_aliases = CommandConfig.tp_deny.aliases.get();

        tpa_here_enable = Config.tpa_here_enable.get();
        tpa_here_delay = Config.tpa_here_delay.get();
        tpa_here_cooldown = Config.tpa_here_cooldown.get();
        tpa_here_perm = new Permission(Config.tpa_here_perm.get());
        tpa_here_aliases = CommandConfig.tp_here.aliases.get();

        // trust, unclaim and untrust read everything from CommandConfig, and none of their perms
        // is collected into perms.
        trust_enable = CommandConfig.trust.enable.get();
        trust_delay = CommandConfig.trust.delay.get();
        trust_cooldown = CommandConfig.trust.cooldown.get();
        trust_perm = new Permission(CommandConfig.trust.perm.get());
        trust_aliases = CommandConfig.trust.aliases.get();

        unclaim_enable = CommandConfig.unclaim.enable.get();
        unclaim_delay = CommandConfig.unclaim.delay.get();
        unclaim_cooldown = CommandConfig.unclaim.cooldown.get();
        unclaim_perm = new Permission(CommandConfig.unclaim.perm.get());
        unclaim_aliases = CommandConfig.unclaim.aliases.get();

        untrust_enable = CommandConfig.untrust.enable.get();
        untrust_delay = CommandConfig.untrust.delay.get();
        untrust_cooldown = CommandConfig.untrust.cooldown.get();
        untrust_perm = new Permission(CommandConfig.untrust.perm.get());
        untrust_aliases = CommandConfig.untrust.aliases.get();

        // warp and warps are the last Config-based groups read here. Their perm strings land at
        // indices 14 and 15 of perms.
        warp_enable = Config.warp_enable.get();
        warp_delay = Config.warp_delay.get();
        warp_cooldown = Config.warp_cooldown.get();
        warp_perm = new Permission(Config.warp_perm.get());
        warp_aliases = CommandConfig.warp.aliases.get();

        warps_enable = Config.warps_enable.get();
        warps_delay = Config.warps_delay.get();
        warps_cooldown = Config.warps_cooldown.get();
        warps_perm = new Permission(Config.warps_perm.get());
        warps_aliases = CommandConfig.warps.aliases.get();

        // RTP
        spawn_origin = new BlockPos(CommandConfig.rtp_origin_x.get(), 0, CommandConfig.rtp_origin_z.get());
        // spawn_origin, assigned just above, takes x from rtp_origin_x and z from rtp_origin_z,
        // and its y is always 0. For example, x 100 and z -50 give (100, 0, -50). Code that needs
        // a height has to get it elsewhere, not from this value.
        rtp_max = CommandConfig.rtp_max.get();
        rtpfar_max = CommandConfig.rtpfar_max.get();
        // init() does not check that rtpnear_min is at most rtpnear_max, or that any of these
        // bounds are positive. Code that reads them must cope with any values.
        rtpnear_min = CommandConfig.rtpnear_min.get();
        rtpnear_max = CommandConfig.rtpnear_max.get();
        // RTP

        rank_default_prefix = Config.ranks_default_prefix.get();
        // rank_default_perms is read just before permissions() runs, but it is not one of that
        // method's inputs.
        rank_default_perms = Config.ranks_default_perms.get();

        // Must stay last, because permissions() reads the perm fields assigned above.
        permissions();
    }

    /**
     * Builds a fresh list each time, so repeated init() calls never pile up duplicates. "*" comes
     * first. Only the command permissions listed here are included; color_chat, endchest, rank,
     * repair and home_max perms are not. Each entry is logged at debug level.
     */
    private static void permissions() {
        // A new list replaces the field instead of the old one being cleared. A caller still
        // holding the previous list keeps its old contents unchanged.
        perms = new ArrayList<>();
        // "*" is added at index 0 unconditionally, whatever the configuration holds.
        perms.add("*");
        // Each later add() takes the String from a Permission's get(). With "*", this gives 20
        // entries in the order back, delhome, delwarp, home, homes, perms, rtp, rtpfar, rtpnear,
        // sethome, setspawn, setwarp, spawn, warp, warps, tpa_accept, tpa_deny, tpa_here and
        // finally tpa.
        perms.add(back_perm.get());
        perms.add(delhome_perm.get());
        perms.add(delwarp_perm.get());
        // Nothing removes repeats within one call. If home_perm and homes_perm yield the same
        // string, it appears at both index 4 and index 5.
        perms.add(home_perm.get());
        perms.add(homes_perm.get());
        perms.add(perms_perm.get());
        perms.add(rtp_perm.get());
        perms.add(rtpfar_perm.get());
        perms.add(rtpnear_perm.get());
        perms.add(sethome_perm.get());
        perms.add(setspawn_perm.get());
        perms.add(setwarp_perm.get());
        perms.add(spawn_perm.get());
        perms.add(warp_perm.get());
        perms.add(warps_perm.get());
        // The tpa permissions go last, with tpa itself at index 19, after its accept, deny and
        // here variants.
        perms.add(tpa_accept_perm.get());
        perms.add(tpa_deny_perm.get());
        perms.add(tpa_here_perm.get());
        perms.add(tpa_perm.get());
        // The loop runs only after every add(), so the debug output lists all 20 entries in list
        // order, starting with "*".
        for(String perm : perms) {
            // Logger.debug is given each string as it stands. Whether and how it prints is up to
            // the Logger class.
            Logger.debug(perm);
        }
    }
}
