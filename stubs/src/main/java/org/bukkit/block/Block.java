// Stand-in for the Bukkit API: one block of a world, with its type and data byte.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public class Block {
	final World world;
	final int x, y, z;
	Material type = Material.AIR;
	byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	/** The data byte goes back to 0, as with a new block of that type. */
	public void setType(Material type) {
		if (type != this.type) {
			System.out.println("Block " + x + " " + y + " " + z + " is now " + type);
		}
		this.type = type;
		data = 0;
	}

	public void setData(byte data) {
		this.data = data;
	}

	/**
	 * Keeps only the data byte, unlike Bukkit's full state.
	 */
	public BlockState getState() {
		return new BlockState(new MaterialData(data));
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.modX, y, z + face.modZ);
	}
}
