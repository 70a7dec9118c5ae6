package com.github.fenrerio.ElrolsUtilities.libs.text;

/**
 * The messages under a second name: the same class as TextValues.msg.
 */
public class Msgs extends TextValues.msg {
}
