package com.github.fenrerio.ElrolsUtilities.libs.text;

/**
 * The error messages under a second name: the same class as TextValues.err.
 */
public class Errs extends TextValues.err {
}
