/* Stand-in for the Minecraft server's API: an item's display name. */
package org.bukkit.inventory.meta;

public class ItemMeta {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
