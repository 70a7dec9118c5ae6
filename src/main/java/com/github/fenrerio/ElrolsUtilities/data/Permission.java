package com.github.fenrerio.ElrolsUtilities.data;

/**
 * One permission node, as read from the config.
 */
public class Permission {

    private final String node;

    public Permission(String node) {
        this.node = node;
    }

    public String get() {
        return node;
    }

    @Override
    public String toString() {
        return node;
    }
}
