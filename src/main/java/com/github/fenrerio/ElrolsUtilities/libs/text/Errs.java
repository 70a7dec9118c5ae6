package com.github.fenrerio.ElrolsUtilities.libs.text;

/**
 * The error messages under the name parts 001 and 002 use: the same class as TextValues.err.
 */
public class Errs extends TextValues.err {
}
