// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util;

public enum Hand { MAIN_HAND, OFF_HAND }
