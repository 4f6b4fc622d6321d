/* Stand-in for the Minecraft server's API: what a click does. */
package org.bukkit.event.inventory;

public enum InventoryAction {
    PICKUP_ALL, MOVE_TO_OTHER_INVENTORY
}
