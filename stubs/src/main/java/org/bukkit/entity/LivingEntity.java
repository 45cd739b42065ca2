// Stand-in for the Bukkit API: a mob, a player or an armor stand.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	/** A player's eye height, taken for every living entity here. */
	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}

	/**
	 * Any value kept; Bukkit range-checks it.
	 */
	public void setHealth(double health) {
		state.put("health", health);
	}

	public void setCollidable(boolean collidable) {
		state.put("collidable", collidable);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		state.put("effect", effect);
		return true;
	}

	public void setCanPickupItems(boolean pickup) {
		state.put("canPickupItems", pickup);
	}
}
