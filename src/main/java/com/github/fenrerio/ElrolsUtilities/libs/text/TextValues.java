/*
 * Builds every chat message of the mod as a new TranslationTextComponent whose key is
 * ModInfo.MODID followed by ".err." or ".msg." and then the method's own name. Each method passes
 * its parameters on as the format arguments, in the order they are declared. Nothing is translated
 * here: the component carries only the key and its arguments, and the text is looked up by key
 * when the component is shown. A key with no language entry therefore shows up as the raw key. The
 * err and msg classes keep no state, and their static methods can be called in any order.
 */
package com.github.fenrerio.ElrolsUtilities.libs.text;

import com.github.fenrerio.ElrolsUtilities.libs.ModInfo;

import net.minecraft.util.text.TranslationTextComponent;

/**
 * Every message the mod sends, once each, as a translation key under the mod id. The texts are in
 * assets/elrolsutilities/lang/en_us.json. Errs and Msgs are the same two classes under other names.
 */
public class TextValues {

    /**
     * Error texts, each keyed MODID + ".err." + the method name. Each call returns a fresh
     * component, so a caller that styles or appends to one result leaves every other result
     * untouched.
     */
    public static class err {
        /**
         * Methods without parameters pass no format arguments, so the language entries for their
         * keys should have no placeholders to fill.
         */
        public static TranslationTextComponent not_player() { return new TranslationTextComponent(ModInfo.MODID + ".err.not_player"); }
        public static TranslationTextComponent bombed_self() { return new TranslationTextComponent(ModInfo.MODID + ".err.bombed_self"); }
        /**
         * Forms a pair with denied_your_tp below. Both take a single name and differ only in their
         * key, so which wording a player receives is decided entirely by the caller.
         */
        public static TranslationTextComponent denied_tp(String name) { return new TranslationTextComponent(ModInfo.MODID + ".err.denied_tp", name); }
        public static TranslationTextComponent denied_your_tp(String name) { return new TranslationTextComponent(ModInfo.MODID + ".err.denied_your_tp", name); }
        /**
         * The player comes before the perm here, while the msg methods added_perm and removed_perm
         * take the perm first. The declared order is the argument order, so each language entry's
         * placeholders must follow its own method.
         */
        public static TranslationTextComponent dupe_perm(String player, String perm) { return new TranslationTextComponent(ModInfo.MODID + ".err.dupe_perm", player, perm); }
        public static TranslationTextComponent empty_perm() { return new TranslationTextComponent(ModInfo.MODID + ".err.empty_perm"); }
        /**
         * The name is passed through as given, so whatever spelling the caller used is what
         * appears in the text.
         */
        public static TranslationTextComponent home_not_found(String name) { return new TranslationTextComponent(ModInfo.MODID + ".err.home_not_found", name); }
        public static TranslationTextComponent is_trusted(String name) { return new TranslationTextComponent(ModInfo.MODID + ".err.is_trusted", name); }
        public static TranslationTextComponent item_not_damageable() { return new TranslationTextComponent(ModInfo.MODID + ".err.item_not_damageable"); }
        public static TranslationTextComponent max_home() { return new TranslationTextComponent(ModInfo.MODID + ".err.max_home"); }
        /**
         * Takes the same player-then-perm order as dupe_perm.
         */
        public static TranslationTextComponent missing_perm(String player, String perm) { return new TranslationTextComponent(ModInfo.MODID + ".err.missing_perm", player, perm); }
        public static TranslationTextComponent no_back_location() { return new TranslationTextComponent(ModInfo.MODID + ".err.no_back_location"); }
        public static TranslationTextComponent no_homes() { return new TranslationTextComponent(ModInfo.MODID + ".err.no_homes"); }
        public static TranslationTextComponent no_pending_tpa() { return new TranslationTextComponent(ModInfo.MODID + ".err.no_pending_tpa"); }
        public static TranslationTextComponent no_rank_name() { return new TranslationTextComponent(ModInfo.MODID + ".err.no_rank_name"); }
        public static TranslationTextComponent no_warp_name() { return new TranslationTextComponent(ModInfo.MODID + ".err.no_warp_name"); }
        /**
         * cost is an int and bal is a float, and both are passed boxed as they are. With the usual
         * string conversion, 5 and 5f therefore read as 5 and 5.0 within the same message.
         */
        public static TranslationTextComponent not_enough_funds(int cost, float bal) { return new TranslationTextComponent(ModInfo.MODID + ".err.not_enough_funds", cost, bal); }
        public static TranslationTextComponent player_has_rank(String player, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".err.player_has_rank", player, rank); }
        public static TranslationTextComponent player_missing_rank(String player, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".err.player_missing_rank", player, rank); }
        public static TranslationTextComponent rank_doesnt_exist(String rank) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_doesnt_exist", rank); }
        public static TranslationTextComponent rank_exists(String rank) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_exists", rank); }
        /**
         * The key string is written out separately from the method name. Renaming the method
         * leaves the key, and the language entry it needs, unchanged, while editing the key text
         * needs a matching entry.
         */
        public static TranslationTextComponent rank_perm_doesnt_exists(String rank, String perm) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_perm_doesnt_exists", rank, perm); }
        public static TranslationTextComponent rank_perm_exists(String rank, String perm) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_perm_exists", rank, perm); }
        public static TranslationTextComponent repair_blacklist(String item) { return new TranslationTextComponent(ModInfo.MODID + ".err.repair_blacklist", item); }
        public static TranslationTextComponent rtp_warning() { return new TranslationTextComponent(ModInfo.MODID + ".err.rtp_warning"); }
        public static TranslationTextComponent smitten_self() { return new TranslationTextComponent(ModInfo.MODID + ".err.smitten_self"); }
        /**
         * tp_expired and your_tp_expired each take the one other player's name, so a caller
         * telling both players about one expiry makes two calls.
         */
        public static TranslationTextComponent tp_expired(String name) { return new TranslationTextComponent(ModInfo.MODID + ".err.tp_expired", name); }
        public static TranslationTextComponent your_tp_expired(String name) { return new TranslationTextComponent(ModInfo.MODID + ".err.your_tp_expired", name); }
        public static TranslationTextComponent warp_not_found(String name) { return new TranslationTextComponent(ModInfo.MODID + ".err.warp_not_found", name); }
        /**
         * seconds is a whole count passed through unchanged, so turning a remaining time into
         * whole seconds is left to the caller.
         */
        public static TranslationTextComponent cooldown(int seconds) { return new TranslationTextComponent(ModInfo.MODID + ".err.cooldown", seconds); }
        public static TranslationTextComponent no_permission(String perm) { return new TranslationTextComponent(ModInfo.MODID + ".err.no_permission", perm); }
        /**
         * The rank_parent_* and rank_tree_* errors take the rank first and the related rank
         * second. rank_parent_self takes only the rank.
         */
        public static TranslationTextComponent rank_parent_exists(String rank, String parent) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_parent_exists", rank, parent); }
        public static TranslationTextComponent rank_parent_missing(String rank, String parent) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_parent_missing", rank, parent); }
        public static TranslationTextComponent rank_parent_self(String rank) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_parent_self", rank); }
        public static TranslationTextComponent rank_parent_loop(String rank, String parent) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_parent_loop", rank, parent); }
        public static TranslationTextComponent rank_tree_exists(String rank, String next) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_tree_exists", rank, next); }
        public static TranslationTextComponent rank_tree_missing(String rank, String next) { return new TranslationTextComponent(ModInfo.MODID + ".err.rank_tree_missing", rank, next); }
        /**
         * filter is the text the caller searched with, shown back so the player can see what
         * matched nothing.
         */
        public static TranslationTextComponent no_perm_match(String filter) { return new TranslationTextComponent(ModInfo.MODID + ".err.no_perm_match", filter); }
        public static TranslationTextComponent shop_no_item() { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_no_item"); }
        public static TranslationTextComponent shop_no_admin() { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_no_admin"); }
        public static TranslationTextComponent shop_not_yours() { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_not_yours"); }
        public static TranslationTextComponent shop_no_stock() { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_no_stock"); }
        /**
         * Takes the quantity before the item, the same order the shop_bought and shop_sold
         * messages use.
         */
        public static TranslationTextComponent shop_no_items(int qty, String item) { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_no_items", qty, item); }
        public static TranslationTextComponent shop_no_room() { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_no_room"); }
        public static TranslationTextComponent shop_owner_funds() { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_owner_funds"); }
        /**
         * Both price and bal are floats here, unlike not_enough_funds, which takes an int cost.
         */
        public static TranslationTextComponent shop_funds(float price, float bal) { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_funds", price, bal); }
        public static TranslationTextComponent shop_locked() { return new TranslationTextComponent(ModInfo.MODID + ".err.shop_locked"); }
    }

    /**
     * Success and information texts, keyed MODID + ".msg." + the method name and built the same
     * way as the errors, with a new component on every call.
     */
    public static class msg {
        public static TranslationTextComponent accepted_tp(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.accepted_tp", name); }
        public static TranslationTextComponent accepted_your_tp(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.accepted_your_tp", name); }
        /**
         * Takes the perm first and the player second, the reverse of dupe_perm and missing_perm in
         * err.
         */
        public static TranslationTextComponent added_perm(String perm, String player) { return new TranslationTextComponent(ModInfo.MODID + ".msg.added_perm", perm, player); }
        /**
         * count already arrives as a String, so the caller formats the number before calling.
         */
        public static TranslationTextComponent all_item_repaired(String count) { return new TranslationTextComponent(ModInfo.MODID + ".msg.all_item_repaired", count); }
        public static TranslationTextComponent bombed(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.bombed", name); }
        public static TranslationTextComponent boom() { return new TranslationTextComponent(ModInfo.MODID + ".msg.boom"); }
        public static TranslationTextComponent cleared_perms(String player) { return new TranslationTextComponent(ModInfo.MODID + ".msg.cleared_perms", player); }
        public static TranslationTextComponent delhome(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.delhome", name); }
        public static TranslationTextComponent delwarp(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.delwarp", name); }
        public static TranslationTextComponent item_repaired(String item) { return new TranslationTextComponent(ModInfo.MODID + ".msg.item_repaired", item); }
        public static TranslationTextComponent permission_other(String player) { return new TranslationTextComponent(ModInfo.MODID + ".msg.permission_other", player); }
        public static TranslationTextComponent permissions() { return new TranslationTextComponent(ModInfo.MODID + ".msg.permissions"); }
        public static TranslationTextComponent player_rank_added(String player, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.player_rank_added", player, rank); }
        public static TranslationTextComponent player_rank_removed(String player, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.player_rank_removed", player, rank); }
        /**
         * ranks is a single String, so any joining of several rank names is done by the caller.
         * valid_homes, rank_list and the rank_info_* lists work the same way.
         */
        public static TranslationTextComponent rank_check(String ranks) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_check", ranks); }
        public static TranslationTextComponent rank_made(String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_made", rank); }
        public static TranslationTextComponent rank_perm_added(String perm, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_perm_added", perm, rank); }
        public static TranslationTextComponent rank_perm_removed(String perm, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_perm_removed", perm, rank); }
        public static TranslationTextComponent rank_prefix(String rank, String prefix) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_prefix", rank, prefix); }
        public static TranslationTextComponent rank_removed(String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_removed", rank); }
        /**
         * weight is passed as a String even though it reads as a number, so the caller decides how
         * it is written.
         */
        public static TranslationTextComponent rank_weight(String rank, String weight) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_weight", rank, weight); }
        public static TranslationTextComponent reloaded() { return new TranslationTextComponent(ModInfo.MODID + ".msg.reloaded"); }
        public static TranslationTextComponent removed_perm(String perm, String player) { return new TranslationTextComponent(ModInfo.MODID + ".msg.removed_perm", perm, player); }
        public static TranslationTextComponent set_home(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.set_home", name); }
        public static TranslationTextComponent set_spawn() { return new TranslationTextComponent(ModInfo.MODID + ".msg.set_spawn"); }
        public static TranslationTextComponent set_warp(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.set_warp", name); }
        public static TranslationTextComponent smite(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.smite", name); }
        public static TranslationTextComponent smitten() { return new TranslationTextComponent(ModInfo.MODID + ".msg.smitten"); }
        /**
         * The four tpa messages each take one name. The _sent ones go to the asker and the
         * _received ones to the target, which is why the caller passes the other player's name in
         * each case.
         */
        public static TranslationTextComponent tpa_here_received(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.tpa_here_received", name); }
        public static TranslationTextComponent tpa_here_sent(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.tpa_here_sent", name); }
        public static TranslationTextComponent tpa_received(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.tpa_received", name); }
        public static TranslationTextComponent tpa_sent(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.tpa_sent", name); }
        /**
         * trusted_by_player and trusted_player form a pair, each naming the other side of a single
         * trust.
         */
        public static TranslationTextComponent trusted_by_player(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.trusted_by_player", name); }
        public static TranslationTextComponent trusted_player(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.trusted_player", name); }
        public static TranslationTextComponent valid_homes(String homes) { return new TranslationTextComponent(ModInfo.MODID + ".msg.valid_homes", homes); }
        public static TranslationTextComponent welcome_back() { return new TranslationTextComponent(ModInfo.MODID + ".msg.welcome_back"); }
        public static TranslationTextComponent welcome_home(String name) { return new TranslationTextComponent(ModInfo.MODID + ".msg.welcome_home", name); }
        public static TranslationTextComponent rank_suffix(String rank, String suffix) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_suffix", rank, suffix); }
        /**
         * Takes the parent first and the rank second, the reverse of rank_parent_exists and
         * rank_parent_missing in err. The same two names therefore fill the placeholders in
         * opposite order.
         */
        public static TranslationTextComponent rank_parent_added(String parent, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_parent_added", parent, rank); }
        public static TranslationTextComponent rank_parent_removed(String parent, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_parent_removed", parent, rank); }
        /**
         * Takes next first and the rank second, reversed from rank_tree_exists and
         * rank_tree_missing.
         */
        public static TranslationTextComponent rank_tree_added(String next, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_tree_added", next, rank); }
        public static TranslationTextComponent rank_tree_removed(String next, String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_tree_removed", next, rank); }
        public static TranslationTextComponent rank_time(String rank, String time) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_time", rank, time); }
        /**
         * Each rank_info_* method takes one String that the caller has already formatted, whether
         * the value is a name, a number, a list or a time.
         */
        public static TranslationTextComponent rank_info_name(String rank) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_info_name", rank); }
        public static TranslationTextComponent rank_info_priority(String priority) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_info_priority", priority); }
        public static TranslationTextComponent rank_info_prefix(String prefix) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_info_prefix", prefix); }
        public static TranslationTextComponent rank_info_suffix(String suffix) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_info_suffix", suffix); }
        public static TranslationTextComponent rank_info_perms(String perms) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_info_perms", perms); }
        public static TranslationTextComponent rank_info_parents(String parents) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_info_parents", parents); }
        public static TranslationTextComponent rank_info_tree(String tree) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_info_tree", tree); }
        public static TranslationTextComponent rank_info_time(String time) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_info_time", time); }
        public static TranslationTextComponent rank_list(String ranks) { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_list", ranks); }
        public static TranslationTextComponent rank_cmds() { return new TranslationTextComponent(ModInfo.MODID + ".msg.rank_cmds"); }
        public static TranslationTextComponent perm_list() { return new TranslationTextComponent(ModInfo.MODID + ".msg.perm_list"); }
        public static TranslationTextComponent invsee_title(String player) { return new TranslationTextComponent(ModInfo.MODID + ".msg.invsee_title", player); }
        public static TranslationTextComponent shop_created(String type) { return new TranslationTextComponent(ModInfo.MODID + ".msg.shop_created", type); }
        public static TranslationTextComponent shop_removed() { return new TranslationTextComponent(ModInfo.MODID + ".msg.shop_removed"); }
        /**
         * Takes the quantity, item and price in that order, and shop_sold takes the same three in
         * the same order.
         */
        public static TranslationTextComponent shop_bought(int qty, String item, float price) { return new TranslationTextComponent(ModInfo.MODID + ".msg.shop_bought", qty, item, price); }
        public static TranslationTextComponent shop_sold(int qty, String item, float price) { return new TranslationTextComponent(ModInfo.MODID + ".msg.shop_sold", qty, item, price); }
        /**
         * Takes four arguments in the order player, action, qty, item. action is a plain String
         * from the caller, not a key, so it is inserted as written rather than translated.
         */
        public static TranslationTextComponent shop_customer(String player, String action, int qty, String item) { return new TranslationTextComponent(ModInfo.MODID + ".msg.shop_customer", player, action, qty, item); }
    }
}
