// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

/**
 * An enum here, unlike Bukkit's Enchantment.
 */
public enum Enchantment {
	DAMAGE_ALL, KNOCKBACK, LOOT_BONUS_MOBS, FIRE_ASPECT
}
