// Stand-in for Brigadier (not the real library): only what ElrolsUtilities calls.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String text;

    public LiteralMessage(String text) { this.text = text; }

    @Override
    public String getString() { return text; }
}
