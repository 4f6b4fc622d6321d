/* Stand-in for the Minecraft server's API: a class holding @EventHandler methods. */
package org.bukkit.event;

public interface Listener {
}
