// Stand-in for Forge's MinecraftForge (not the real library): only what ElrolsUtilities calls.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new SimpleEventBus();

    private MinecraftForge() {
    }
}
