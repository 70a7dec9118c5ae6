package com.github.fenrerio.ElrolsUtilities.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Switches for whole features, in their own section. Null until init has run.
 */
public class FeatureConfig {

    public static ForgeConfigSpec.BooleanValue enable_economy;

    public static void init(ForgeConfigSpec.Builder server) {
        {
            server.push("Economy");
            // Commands with a cost charge it only while this is on.
            enable_economy = server.define("enable", true);
            server.pop();
        }
    }
}
