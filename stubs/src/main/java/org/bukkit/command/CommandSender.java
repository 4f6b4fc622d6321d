/* Stand-in for the Minecraft server's API (Bukkit): whoever types a command. */
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
