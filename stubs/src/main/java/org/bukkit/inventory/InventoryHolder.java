// Stand-in for Bukkit's InventoryHolder (the host is not rebuilt).
package org.bukkit.inventory;

public interface InventoryHolder {
}
