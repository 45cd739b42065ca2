// Stand-in for the Bukkit API: a player's stacks, in the order they were given.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	final String holder;
	public final List<ItemStack> contents = new ArrayList<>();

	public PlayerInventory(String holder) {
		this.holder = holder;
	}

	/**
	 * Never merges stacks, unlike Bukkit.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			contents.add(item);
			System.out.println(holder + " gets " + item);
		}
	}
}
