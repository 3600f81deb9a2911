// Stand-in for Bukkit's ItemStack (the host is not rebuilt).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Here the damage argument is dropped; Bukkit's constructor keeps it as the item's durability.
 */
public class ItemStack {

    private final Material type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
    }

    public int getAmount() { return amount; }

    public ItemMeta getItemMeta() {
        return meta != null ? meta : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    /** Name, amount and lore. */
    @Override
    public String toString() {
        ItemMeta meta = getItemMeta();
        return (meta.getDisplayName() == null ? type.name() : meta.getDisplayName()) + " x" + amount + meta;
    }
}
