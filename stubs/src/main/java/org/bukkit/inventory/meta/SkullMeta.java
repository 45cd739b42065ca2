// Stand-in for the Bukkit API: a skull's meta, with its owner's name.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	public String toString() {
		return (super.toString() + " owned by " + owner).trim();
	}
}
