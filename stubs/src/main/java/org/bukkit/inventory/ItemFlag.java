// Stand-in for Bukkit's ItemFlag (the host is not rebuilt).
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ATTRIBUTES }
