// Stand-in for Brigadier (not the real library): only what ElrolsUtilities calls.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
