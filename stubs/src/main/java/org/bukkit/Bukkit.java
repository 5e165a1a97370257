// Stand-in for the Bukkit API: the server's static entry points.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static PluginManager pluginManager;

    public static ConsoleCommandSender getConsoleSender() {
        // Messages go to System.out with a reset code appended, which the tests capture.
        return message -> System.out.println(message + "\u001B[0m");
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }
}
