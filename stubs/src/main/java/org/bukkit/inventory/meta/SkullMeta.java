// Stand-in for Bukkit's SkullMeta (the host is not rebuilt): a head shows its owner's face.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

    private String owner;

    public void setOwner(String owner) { this.owner = owner; }

    @Override
    public String toString() { return (owner == null ? "" : " (head of " + owner + ")") + super.toString(); }
}
