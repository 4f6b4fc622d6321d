/* Stand-in for the Minecraft server's API: an online player, whose screen is the server's output. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements OfflinePlayer, CommandSender {
    private final String name;
    private final UUID uuid;
    public final Set<String> permissions = new HashSet<>();
    /** The chest the player has open, or null. */
    public InventoryView view;

    /** The UUID is derived from the name, as an offline-mode server does. */
    public Player(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    public Player getPlayer() {
        return this;
    }

    public boolean hasPermission(String node) {
        // Only nodes added through perm count here; Bukkit also grants operators and permission
        // defaults.
        return permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + name + "] " + message);
    }

    public InventoryView openInventory(Inventory inventory) {
        view = new InventoryView(inventory);
        Bukkit.getServer().out.println("[" + name + "] opens \"" + view.getTitle() + "\" (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                Bukkit.getServer().out.println("  " + slot + ": " + inventory.getItem(slot));
            }
        }
        return view;
    }

    public void closeInventory() {
        if (view != null) {
            Bukkit.getServer().out.println("[" + name + "] closes \"" + view.getTitle() + "\"");
        }
        // Closing fires no InventoryCloseEvent here, unlike Bukkit.
        view = null;
    }
}
