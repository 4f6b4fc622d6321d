/*
 * Stand-in for the Minecraft server: loads the plug-in named by plugin.yml, then plays players'
 * actions, a line each, and prints what the players see.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public final Map<String, Command> commands = new HashMap<>();
    /** Where players' screens are printed. */
    public final PrintStream out;
    public JavaPlugin plugin;
    private final Map<String, Player> players = new HashMap<>();

    /** Creates the plug-in's main class with its data folder under folder and enables it. */
    @SuppressWarnings("unchecked")
    public Server(File folder, PrintStream out) throws Exception {
        this.out = out;
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, entry) -> {
            Command command = new Command(name);
            commands.put(name, command);
            for (Object alias : (List<Object>) entry.getOrDefault("aliases", List.of())) {
                commands.put((String) alias, command);
            }
        });
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(folder, (String) description.get("name"));
        plugin.onEnable();
        scheduler.await();
    }

    /** Runs in the folder given as first argument (default "server"), reading actions from standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 0 ? args[0] : "server"), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) {
                    server.handle(line.trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.scheduler.shutdown();
    }

    /**
     * Plays one action: join NAME, perm NAME NODE, cmd NAME LINE, click NAME SLOT [shift],
     * papi NAME TEXT or console LINE; then waits for the tasks it started.
     */
    public void handle(String line) throws Exception {
        String[] words = line.split(" ", 3);
        if (words[0].equals("console")) {
            dispatch(message -> out.println("[console] " + message), line.substring("console ".length()));
            return;
        }
        Player player = players.computeIfAbsent(words[1], Player::new);
        switch (words[0]) {
            case "join" -> pluginManager.callEvent(new PlayerJoinEvent(player));
            case "perm" -> player.permissions.add(words[2]);
            case "cmd" -> dispatch(player, words[2]);
            case "papi" -> out.println(PlaceholderAPI.setPlaceholders(player, words[2]));
            case "click" -> {
                String[] click = words[2].split(" ");
                if (player.view == null) {
                    return;
                }
                Inventory top = player.view.getTopInventory();
                int slot = Integer.parseInt(click[0]);
                // Slot -999 lies outside the window, in no inventory.
                Inventory clicked = slot == -999 ? null : top;
                ItemStack item = clicked == null ? null : top.getItem(slot);
                InventoryAction action = click.length > 1 ? InventoryAction.MOVE_TO_OTHER_INVENTORY : InventoryAction.PICKUP_ALL;
                InventoryClickEvent event = new InventoryClickEvent(player, player.view, clicked, item, action);
                pluginManager.callEvent(event);
                // A click that is not cancelled takes the item out of the chest.
                if (!event.isCancelled() && item != null) {
                    top.setItem(slot, null);
                    out.println("[" + words[1] + "] takes " + item);
                }
            }
            default -> out.println("Unknown action: " + line);
        }
        scheduler.await();
    }

    /** Hands "label args..." to the command found by its name or alias. */
    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
        } else {
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * The owner is ignored here. In Bukkit it becomes the inventory's holder.
     */
    public Inventory createInventory(Player owner, int size, String title) {
        return new Inventory(size, title);
    }
}
