/*
 * Builds the shared default rank when init runs, copying its prefix and perms from ConfigValues
 * and giving it weight 0; default_rank is null before that call.
 */
package com.github.fenrerio.ElrolsUtilities.init;

import com.github.fenrerio.ElrolsUtilities.config.ConfigValues;
import com.github.fenrerio.ElrolsUtilities.data.Rank;

public class Ranks {
    public static Rank default_rank;

    public static void init() {
        default_rank = new Rank("default");
        default_rank.prefix = ConfigValues.rank_default_prefix;
        default_rank.perms = ConfigValues.rank_default_perms;
        default_rank.weight = 0;
    }
}
