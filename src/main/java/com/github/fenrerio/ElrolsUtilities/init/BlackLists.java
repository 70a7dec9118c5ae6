/*
 * Holds a shared static list of strings named repair, which is null until something assigns it.
 */
package com.github.fenrerio.ElrolsUtilities.init;

import java.util.List;

public class BlackLists {

    public static List<String> repair;

}
