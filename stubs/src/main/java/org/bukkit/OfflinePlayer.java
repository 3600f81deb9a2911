// Stand-in for Bukkit's OfflinePlayer (the host is not rebuilt): a name with its offline-mode UUID.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OfflinePlayer {

    private final String name;
    boolean online;

    public OfflinePlayer(String name) { this.name = name; }

    public String getName() { return name; }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public boolean isOnline() { return online; }

    public boolean isOp() { return Bukkit.server.operators.contains(name); }
}
