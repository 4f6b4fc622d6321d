/*
 * Handles the prefixsuffix command for players. With no argument it prints the two subcommands.
 * With prefix or suffix it opens a 54-slot chest menu of the configured entries, and with reload
 * it reloads the config for holders of ps.admin. ClickInventory later reads each item's display
 * name and material to decide what to store.
 */
package net.zalrimex.prefixsuffix.commands;

import net.zalrimex.prefixsuffix.PrefixSuffix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class gui implements CommandExecutor {

    /**
     * The meta is a copy, so it must be written back with setItemMeta for the display name to
     * stick.
     */
    public ItemStack createItem(String name, Material mat) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    PrefixSuffix plugin = PrefixSuffix.getPlugin(PrefixSuffix.class);
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = ((Player) sender).getPlayer();
            if (command.getName().equalsIgnoreCase("prefixsuffix")){
                if (args.length == 0) {
                    player.sendMessage("/ps prefix");
                    player.sendMessage("/ps suffix");
                    return true;
                }else if (args[0].equalsIgnoreCase("prefix")){
                    // ClickInventory recognises this menu only by comparing view titles with the
                    // same PrefixGuiName message, so the two must stay in step.
                    Inventory gui1 = Bukkit.getServer().createInventory(player, 54, plugin.msg.get("PrefixGuiName"));
                    // i is the next slot to fill: entries go into slots 0, 1, 2… in list order, so
                    // three prefixes occupy slots 0–2.
                    int i = 0;
                    for (String prefix : plugin.prefix) {
                        prefix = plugin.colorize(prefix);
                        // The node is built from the colorized text, the same string
                        // ClickInventory checks on selection; without the node the entry shows as
                        // a BARRIER instead of selectable PAPER.
                        if (player.hasPermission("ps.prefix." + prefix)) {
                            gui1.setItem(i, createItem(prefix,Material.PAPER));
                        }else{
                            gui1.setItem(i, createItem(prefix,Material.BARRIER));
                        }
                        i++;
                    }
                    // The clear (HOPPER) and close (RED_WOOL) buttons go into the last two slots
                    // after the loop; ClickInventory acts on them by material alone.
                    gui1.setItem(52,createItem(ChatColor.RED + "清除稱號", Material.HOPPER));
                    gui1.setItem(53,createItem(ChatColor.RED + "關閉選單", Material.RED_WOOL));
                    player.openInventory(gui1);
                }if (args[0].equalsIgnoreCase("suffix")){
                    Inventory gui1 = Bukkit.getServer().createInventory(player, 54, plugin.msg.get("SuffixGuiName"));
                    int i = 0;
                    for (String suffix : plugin.suffix) {
                        suffix = plugin.colorize(suffix);
                        if (player.hasPermission("ps.suffix." + suffix)) {
                            gui1.setItem(i, createItem(suffix,Material.PAPER));
                        }else{
                            gui1.setItem(i, createItem(suffix,Material.BARRIER));
                        }
                        i++;
                    }
                    gui1.setItem(52,createItem(ChatColor.RED + "清除稱號", Material.HOPPER));
                    gui1.setItem(53,createItem(ChatColor.RED + "關閉選單", Material.RED_WOOL));
                    player.openInventory(gui1);
                }if (args[0].equalsIgnoreCase("reload") && player.hasPermission("ps.admin")){
                    plugin.loadConfig();
                    player.sendMessage("Config Reloaded");
                }
            }
        }
        // Returning true in every path keeps Bukkit from printing the command's usage text.
        return true;
    }
}
