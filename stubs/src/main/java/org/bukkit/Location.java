// Stand-in for the Bukkit API: a place in a world, with yaw and pitch in degrees.
package org.bukkit;

import java.util.Locale;

import org.bukkit.block.Block;

public class Location {
	final World world;
	double x, y, z;
	float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location clone() {
		Location copy = new Location(world, x, y, z);
		copy.yaw = yaw;
		copy.pitch = pitch;
		return copy;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public double distance(Location other) {
		return Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	/**
	 * Gives x, y and z only, to two places, unlike Bukkit, whose text also names the world, yaw
	 * and pitch.
	 */
	public String toString() {
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
	}
}
