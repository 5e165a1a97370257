/*
 * Plugin entry point that stores itself in a static field, registers the block-break listener and
 * adds Duration and Amplifier defaults to the configuration.
 */
package me.velvovia.mineeffect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MineEffect extends JavaPlugin {

    public static MineEffect plugin;

    public void onEnable() {
        // This must run before Events is constructed, because its field initializer reads this
        // plugin's config.
        plugin = this;
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "\nMineEffect has been enabled!");
        Bukkit.getPluginManager().registerEvents(new Events(), this);

        saveDefaultConfig();
        getConfig();

        FileConfiguration config = getConfig(); // Default configuration
        config.addDefault("Duration", 200);
        config.addDefault("Amplifier", 1);

    }

    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "\nMineEffect has been disabled!");
    }
}
