/*
 * Enables the plug-in. It first copies the default config.yml into the data folder if none is
 * there, then loads the title lists and coloured messages into public fields. It then creates the
 * SQLite table that maps a player's UUID to a prefix and a suffix. Only after that does it
 * construct Data and register the command executor, the two listeners and the placeholder
 * expansion. A failure while creating the table is only printed, so enabling carries on without
 * it.
 */
package net.zalrimex.prefixsuffix;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrimex.prefixsuffix.commands.gui;
import net.zalrimex.prefixsuffix.datamanager.Data;
import net.zalrimex.prefixsuffix.datamanager.PlaceHolderAPI;
import net.zalrimex.prefixsuffix.listeners.ClickInventory;
import net.zalrimex.prefixsuffix.listeners.PlayerJoin;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plug-in entry point: loads config.yml, creates the PrefixSuffix table and registers the
 * command, listeners and placeholder expansion.
 */
public class PrefixSuffix extends JavaPlugin {
    /**
     * Final, so loadConfig refills it in place: each call overwrites the same six keys instead of
     * swapping the map.
     */
    public final Map<String, String> msg = new HashMap<>();
    /**
     * Replaced with a fresh list on every loadConfig; a key absent from the config gives an empty
     * list rather than null.
     */
    public List<String> prefix;
    public List<String> suffix;
    public Data data;

    @Override
    public void onEnable() {
        // Must run before loadConfig, which reads the file from the data folder and needs it to
        // exist.
        saveDefaultConfig();
        loadConfig();
        try (Connection connection = getConnection(); Statement statement = connection.createStatement()) {
            // IF NOT EXISTS keeps rows from earlier runs on every later enable; 36 characters is
            // the length of a UUID in its dashed text form.
            statement.execute("CREATE TABLE IF NOT EXISTS PrefixSuffix (uuid VARCHAR(36) PRIMARY KEY, prefix TEXT, suffix TEXT)");
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
        data = new Data();
        getCommand("prefixsuffix").setExecutor(new gui());
        getServer().getPluginManager().registerEvents(new ClickInventory(), this);
        getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
        new PlaceHolderAPI().register();
    }

    /**
     * Reads config.yml from the plug-in's folder; messages are colorized like the titles.
     */
    public void loadConfig() {
        reloadConfig();
        prefix = getConfig().getStringList("prefix");
        suffix = getConfig().getStringList("suffix");
        for (String key : new String[] {"PrefixGuiName", "SuffixGuiName", "PrefixChosenMsg", "SuffixChosenMsg", "ClearPrefix", "ClearSuffix"}) {
            // Each message is read from the msg section, e.g. "msg.PrefixGuiName", and its &-codes
            // are turned into §-codes once here.
            msg.put(key, colorize(getConfig().getString("msg." + key)));
        }
    }

    public String colorize(String text) {
        // Only '&' followed by a colour or format code changes, so "&8menu" becomes "§8menu" while
        // "&z" stays as written.
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * A new connection on each call; callers close it after use.
     */
    public Connection getConnection() throws SQLException {
        // SQLite creates data.db on the first connection if it is absent.
        return DriverManager.getConnection("jdbc:sqlite:" + new File(getDataFolder(), "data.db"));
    }
}
