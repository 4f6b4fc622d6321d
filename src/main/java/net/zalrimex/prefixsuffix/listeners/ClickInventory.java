/*
 * Handles clicks in the prefix and suffix chest menus built by the gui command. A menu is
 * recognised only by comparing the view title with the PrefixGuiName or SuffixGuiName message. The
 * click is then acted on by the clicked item's material: PAPER picks the entry named by the item,
 * BARRIER reports it locked, HOPPER clears the choice and RED_WOOL closes the menu. plugin.data
 * saves choices on async tasks, so the chat confirmation is sent before the save completes. Clicks
 * on these items and on empty slots are cancelled so menu items can't be taken.
 */
package net.zalrimex.prefixsuffix.listeners;

import java.util.UUID;

import net.zalrimex.prefixsuffix.PrefixSuffix;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class ClickInventory implements Listener {

    PrefixSuffix plugin = PrefixSuffix.getPlugin(PrefixSuffix.class);

    @EventHandler
    public void onClickInventory(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        UUID uuid = player.getUniqueId();
        // A shift-click from the player's own inventory would move the item into the menu.
        if (event.getView().getTitle().equals(plugin.msg.get("PrefixGuiName")) && event.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
            event.setCancelled(true);
        }
        // Only clicks in the top chest are handled here; one outside the window has no inventory.
        if (event.getView().getTitle().equals(plugin.msg.get("PrefixGuiName")) && event.getClickedInventory() != null && event.getClickedInventory().getType() == InventoryType.CHEST) {
            // Clicking an empty slot yields null: the click is cancelled so no cursor item lands
            // there, and returning early avoids a NullPointerException on getType.
            if (event.getCurrentItem() == null) {
                event.setCancelled(true);
                return;
            }
            // The display name is the colorized entry set by the gui command. It is checked again
            // against the current prefix list and the ps.prefix.<name> node, so a paper item whose
            // entry was removed by a reload, or whose permission was revoked, is not applied. The
            // click is cancelled either way.
            if (event.getCurrentItem().getType().equals(Material.PAPER)) {
                String name = event.getCurrentItem().getItemMeta().getDisplayName();
                boolean unlocked = false;
                for (String prefix : plugin.prefix) {
                    if (plugin.colorize(prefix).equals(name) && player.hasPermission("ps.prefix." + name)) {
                        unlocked = true;
                        break;
                    }
                }
                if (unlocked) {
                    plugin.data.setPrefix(uuid, name);
                    // String.replace swaps every ? in the message, so "Prefix set to ?" with a
                    // chosen [VIP] becomes "Prefix set to [VIP]".
                    player.sendMessage(plugin.msg.get("PrefixChosenMsg").replace("?", name));
                }
                event.setCancelled(true);
            }
            if (event.getCurrentItem().getType().equals(Material.BARRIER)) {
                // A locked entry only gets a red not-yet-unlocked notice; nothing is saved.
                player.sendMessage(ChatColor.RED + "尚未解鎖");
                event.setCancelled(true);
            }
            if (event.getCurrentItem().getType().equals(Material.HOPPER)) {
                player.sendMessage(plugin.msg.get("ClearPrefix"));
                // An empty string is saved rather than removing the row; the placeholder then
                // yields an empty string, the same as with no entry.
                plugin.data.setPrefix(uuid, "");
                event.setCancelled(true);
            }
            if (event.getCurrentItem().getType().equals(Material.RED_WOOL)) {
                player.closeInventory();
                event.setCancelled(true);
            }
        }
        // The suffix menu repeats the prefix handling step for step, using the SuffixGuiName
        // title, the suffix list, ps.suffix. nodes and setSuffix.
        if (event.getView().getTitle().equals(plugin.msg.get("SuffixGuiName")) && event.getAction().equals(InventoryAction.MOVE_TO_OTHER_INVENTORY)) {
            event.setCancelled(true);
        }
        if (event.getView().getTitle().equals(plugin.msg.get("SuffixGuiName")) && event.getClickedInventory() != null && event.getClickedInventory().getType() == InventoryType.CHEST) {
            if (event.getCurrentItem() == null) {
                event.setCancelled(true);
                return;
            }
            if (event.getCurrentItem().getType().equals(Material.PAPER)) {
                String name = event.getCurrentItem().getItemMeta().getDisplayName();
                boolean unlocked = false;
                for (String suffix : plugin.suffix) {
                    if (plugin.colorize(suffix).equals(name) && player.hasPermission("ps.suffix." + name)) {
                        unlocked = true;
                        break;
                    }
                }
                if (unlocked) {
                    plugin.data.setSuffix(uuid, name);
                    player.sendMessage(plugin.msg.get("SuffixChosenMsg").replace("?", name));
                }
                event.setCancelled(true);
            }
            if (event.getCurrentItem().getType().equals(Material.BARRIER)) {
                player.sendMessage(ChatColor.RED + "尚未解鎖");
                event.setCancelled(true);
            }
            if (event.getCurrentItem().getType().equals(Material.HOPPER)) {
                player.sendMessage(plugin.msg.get("ClearSuffix"));
                plugin.data.setSuffix(uuid, "");
                event.setCancelled(true);
            }
            if (event.getCurrentItem().getType().equals(Material.RED_WOOL)) {
                player.closeInventory();
                event.setCancelled(true);
            }
        }
    }
}
