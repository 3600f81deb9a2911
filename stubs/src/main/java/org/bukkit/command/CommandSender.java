// Stand-in for Bukkit's CommandSender (the host is not rebuilt).
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);

    String getName();
}
