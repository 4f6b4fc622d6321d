/* Stand-in for the Minecraft server's API: the base of a plug-in's main class. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    /** Set by the server before onEnable. */
    public File dataFolder;
    private FileConfiguration config;

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(Bukkit.getServer().plugin);
    }

    public void onEnable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        return getServer().commands.get(name);
    }

    /** Copies the jar's config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        // A missing or unreadable file throws here; Bukkit logs it and loads an empty config
        // backed by the jar's defaults.
        try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
            config = new FileConfiguration(new Yaml().load(in));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        // Null until reloadConfig has run; Bukkit's getConfig loads the file on first use.
        return config;
    }
}
