/*
 * Writes messages to Main's logger with ModInfo.TAG in front; err also colours the text red, and
 * debug output is dropped unless Main.isDev() is true.
 */
package com.github.fenrerio.ElrolsUtilities.libs;

import com.github.fenrerio.ElrolsUtilities.Main;

import net.minecraft.util.text.TextFormatting;

public class Logger {

    public static void log(String message){
        Main.getLogger().info(ModInfo.TAG+message);
    }
    public static void err(String message){
        Main.getLogger().error(ModInfo.TAG+ TextFormatting.RED+message);
    }
    public static void debug(String message){
        if(!Main.isDev()){return;}
        Main.getLogger().debug(ModInfo.TAG+message);
    }
}
