/* Stand-in for the Minecraft server's API: an item with a type and a display name. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private String displayName;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /** A copy: changes show on the item only once set back with setItemMeta. */
    public ItemMeta getItemMeta() {
        ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        displayName = meta.getDisplayName();
    }

    @Override
    public String toString() {
        return type + " " + displayName;
    }
}
