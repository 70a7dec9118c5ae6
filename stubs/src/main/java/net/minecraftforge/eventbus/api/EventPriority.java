// Stand-in for Forge's EventPriority (not the real library): only what ElrolsUtilities calls.
package net.minecraftforge.eventbus.api;

// Listeners run in declaration order: HIGHEST first.
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
