// Stand-in for Forge's ModConfig (not the real library): only what ElrolsUtilities calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.eventbus.api.Event;

public class ModConfig {
    public static class ModConfigEvent extends Event {
    }

    public static class Loading extends ModConfigEvent {
    }

    public static class ConfigReloading extends ModConfigEvent {
    }
}
