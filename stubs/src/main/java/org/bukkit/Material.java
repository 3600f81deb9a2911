// Stand-in for Bukkit's Material (the host is not rebuilt): the legacy ids that vHack's items use.
package org.bukkit;

public enum Material {
    CHEST(54), IRON_FENCE(101), COMMAND(137), ANVIL(145), ARROW(262), GOLD_INGOT(266),
    DIAMOND_SWORD(276), PAPER(339), BOOK(340), COMPASS(345), EYE_OF_ENDER(381), EMERALD(388),
    SKULL_ITEM(397), NETHER_STAR(399);

    private final int id;

    Material(int id) { this.id = id; }

    public static Material getMaterial(int id) {
        for (Material material : values()) if (material.id == id) return material;
        return null;
    }
}
