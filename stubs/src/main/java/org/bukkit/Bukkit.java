/* Stand-in for the Minecraft server's API: static access to the running server. */
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
