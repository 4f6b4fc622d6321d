/* Stand-in for the Minecraft server's API: the item types the menus use. */
package org.bukkit;

public enum Material {
    PAPER, BARRIER, HOPPER, RED_WOOL
}
