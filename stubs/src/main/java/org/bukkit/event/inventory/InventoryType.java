/* Stand-in for the Minecraft server's API (Bukkit): the kind of an inventory. */
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST
}
