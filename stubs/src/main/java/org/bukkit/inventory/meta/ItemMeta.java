// Stand-in for Bukkit's ItemMeta (the host is not rebuilt): display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

    private String displayName;
    private List<String> lore = new ArrayList<>();

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public List<String> getLore() { return lore; }

    public void setLore(List<String> lore) { this.lore = lore; }

    /** Flags only change what a game client draws; the console draws no attributes. */
    public void addItemFlags(ItemFlag... flags) { }

    /** The lore lines, each after " | ". */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (String line : lore) text.append(" | ").append(line);
        return text.toString();
    }
}
