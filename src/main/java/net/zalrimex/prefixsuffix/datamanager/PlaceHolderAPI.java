/*
 * Exposes the cached prefix and suffix from plugin.data as PlaceholderAPI placeholders under the
 * PrefixSuffix identifier, without querying the database.
 */
package net.zalrimex.prefixsuffix.datamanager;

import java.util.UUID;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import net.zalrimex.prefixsuffix.PrefixSuffix;

import org.bukkit.OfflinePlayer;

public class PlaceHolderAPI extends PlaceholderExpansion {
    final PrefixSuffix plugin;

    public PlaceHolderAPI() {
        this.plugin = PrefixSuffix.getPlugin(PrefixSuffix.class);
    }

    @Override
    public String getIdentifier() {
        return "PrefixSuffix";
    }

    @Override
    public String getAuthor() {
        return "Avery";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /**
     * Returning true keeps the expansion registered when PlaceholderAPI reloads its expansions.
     */
    @Override
    public boolean persist() {
        return true;
    }

    @Override
    public boolean canRegister() {
        return true;
    }

    /**
     * params is the text after the identifier. A missing cache entry becomes an empty string so
     * the placeholder disappears from the output. Any other params returns null, which
     * PlaceholderAPI treats as an unknown placeholder and leaves unreplaced.
     */
    @Override
    public String onRequest(OfflinePlayer offlinePlayer, String params) {
        if (params.equals("prefix")) {
            UUID uuid = offlinePlayer.getUniqueId();
            if (plugin.data.getPrefix(uuid) != null) {
                return plugin.data.getPrefix(uuid);
            }
            return "";
        }
        if (params.equals("suffix")) {
            UUID uuid = offlinePlayer.getUniqueId();
            if (plugin.data.getsuffix(uuid) != null) {
                return plugin.data.getsuffix(uuid);
            }
            return "";
        }
        return null;
    }
}
