/* Stand-in for the Minecraft server's API: a chest's slots. */
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final ItemStack[] items;
    final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public InventoryType getType() {
        // Always CHEST here; in Bukkit the type follows how the inventory was made.
        return InventoryType.CHEST;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }
}
