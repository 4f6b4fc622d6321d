/* Stand-in for the Minecraft server's API (Bukkit): a class holding @EventHandler methods. */
package org.bukkit.event;

public interface Listener {
}
