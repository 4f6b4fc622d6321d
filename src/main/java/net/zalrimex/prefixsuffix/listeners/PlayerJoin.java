/*
 * On every join, drops the player's cached prefix and suffix and starts an async reload from the
 * database, so placeholders show empty text until that load completes.
 */
package net.zalrimex.prefixsuffix.listeners;

import net.zalrimex.prefixsuffix.PrefixSuffix;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
    PrefixSuffix plugin = PrefixSuffix.getPlugin(PrefixSuffix.class);

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        plugin.data.removedata(event.getPlayer().getUniqueId());
        plugin.data.cacheData(event.getPlayer().getUniqueId());
    }
}
