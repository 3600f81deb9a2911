// Stand-in for Bukkit's InventoryClickEvent (the host is not rebuilt): a click on a slot of the
// inventory that the player has open.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Here getClickedInventory always equals getInventory; in Bukkit, a click in the player's own
 * inventory gives that inventory instead.
 */
public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory inventory;
    private final int slot;
    private final ItemStack currentItem;
    private final boolean rightClick;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot, boolean rightClick) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.slot = slot;
        this.currentItem = inventory.getItem(slot);
        this.rightClick = rightClick;
    }

    public Player getWhoClicked() { return whoClicked; }

    public Inventory getInventory() { return inventory; }

    public Inventory getClickedInventory() { return inventory; }

    public int getSlot() { return slot; }

    public ItemStack getCurrentItem() { return currentItem; }

    public boolean isRightClick() { return rightClick; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
