/* Stand-in for the Minecraft server: holds the plug-in, its commands, listeners and tasks. */
package org.bukkit;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public final Map<String, Command> commands = new HashMap<>();
    /** Where players' screens are printed. */
    public final PrintStream out;
    public JavaPlugin plugin;

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(size, title);
    }
}
