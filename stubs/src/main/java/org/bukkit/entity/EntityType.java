// Stand-in for the Bukkit API: each type makes its own kind of entity; items and players are made by their callers.
package org.bukkit.entity;

import java.util.function.Supplier;

public enum EntityType {
	ARMOR_STAND(ArmorStand::new), ZOMBIE(Zombie::new), WITHER(Wither::new), PRIMED_TNT(TNTPrimed::new), CHICKEN(LivingEntity::new),
	DROPPED_ITEM(null), PLAYER(null);

	final Supplier<Entity> make;

	EntityType(Supplier<Entity> make) {
		this.make = make;
	}
}
