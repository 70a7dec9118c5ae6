// Stand-in for Minecraft (not the real library): only what ElrolsUtilities calls.
package net.minecraft.util;

public enum Direction { DOWN, UP, NORTH, SOUTH, WEST, EAST }
