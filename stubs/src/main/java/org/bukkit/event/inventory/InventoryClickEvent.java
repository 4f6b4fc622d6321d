/* Stand-in for the Minecraft server's API: a click in an open inventory. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player whoClicked;
    private final InventoryView view;
    private final Inventory clickedInventory;
    private final ItemStack currentItem;
    private final InventoryAction action;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, InventoryView view, Inventory clickedInventory, ItemStack currentItem, InventoryAction action) {
        this.whoClicked = whoClicked;
        this.view = view;
        this.clickedInventory = clickedInventory;
        this.currentItem = currentItem;
        this.action = action;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    /**
     * Fixed when the event is made; Bukkit reads the clicked slot's current item from the view.
     */
    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public InventoryAction getAction() {
        return action;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
