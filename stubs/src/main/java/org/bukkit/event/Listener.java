// Stand-in for Bukkit's Listener (the host is not rebuilt).
package org.bukkit.event;

public interface Listener {
}
