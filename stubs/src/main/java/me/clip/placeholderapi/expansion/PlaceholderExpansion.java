/* Stand-in for PlaceholderAPI: the base of an expansion answering %identifier_params%. */
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public boolean persist() {
        return false;
    }

    public boolean canRegister() {
        return true;
    }

    /**
     * Always null here, whereas the library's default hands the request on to
     * onPlaceholderRequest.
     */
    public String onRequest(OfflinePlayer player, String params) {
        return null;
    }

    public boolean register() {
        if (!canRegister()) {
            return false;
        }
        PlaceholderAPI.expansions.put(getIdentifier().toLowerCase(), this);
        return true;
    }
}
