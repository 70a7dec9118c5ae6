package com.github.fenrerio.ElrolsUtilities.libs.text;

/**
 * The messages under the name parts 001 and 002 use: the same class as TextValues.msg.
 */
public class Msgs extends TextValues.msg {
}
