// Stand-in for the Bukkit API: lit TNT, whose fuse the server counts down.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
	public int getFuseTicks() {
		return (int) state.getOrDefault("fuseTicks", 80);
	}

	public void setFuseTicks(int ticks) {
		state.put("fuseTicks", ticks);
	}
}
