/* Stand-in for the Minecraft server's API: the kind of an inventory. */
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST
}
