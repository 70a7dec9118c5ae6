// Stand-in for Forge's IEventBus (not the real library): only what ElrolsUtilities calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    // A Class registers its static @SubscribeEvent methods, any other object its instance ones.
    void register(Object target);

    // Returns true when the event ended up cancelled.
    boolean post(Event event);
}
