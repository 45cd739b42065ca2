// Stand-in for the Bukkit API: the materials that BraeBlocks names, and plain glass.
package org.bukkit;

public enum Material {
	AIR, GLASS, STAINED_GLASS, SKULL_ITEM, DIAMOND_SWORD, GOLD_INGOT, IRON_INGOT, DIAMOND, COAL, EMERALD, GOLD_ORE, IRON_ORE,
	DIAMOND_ORE, BEACON, SLIME_BLOCK, LAVA, WEB
}
