// Stand-in for the Bukkit API: one world, its blocks by coordinate (AIR until set) and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	final Map<List<Integer>, Block> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		return Entity.spawn(null, type, loc);
	}

	public Item dropItem(Location loc, ItemStack item) {
		return Entity.spawn(new Item(item), EntityType.DROPPED_ITEM, loc);
	}

	public void spawnParticle(Particle particle, Location loc, int count, double offsetX, double offsetY, double offsetZ,
			double extra) {
		// Only prints a line, unlike Bukkit, which shows the particles to players; the offsets and
		// extra are ignored.
		System.out.println(count + " " + particle + " particles at " + loc);
	}
}
