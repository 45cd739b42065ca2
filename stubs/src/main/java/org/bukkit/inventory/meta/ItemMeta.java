// Stand-in for the Bukkit API: a stack's display name, lore and enchantments.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	String displayName;
	List<String> lore;
	final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	/**
	 * Ignores the flag, always true; Bukkit enforces level limits and reports whether it changed.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		enchants.put(enchantment, level);
		return true;
	}

	public String toString() {
		return (displayName == null ? "" : displayName) + (lore == null ? "" : " " + lore) + (enchants.isEmpty() ? "" : " " + enchants);
	}
}
