// Stand-in for the Bukkit API: an entity where it stands, with the state that was set on it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	EntityType type;
	Location location;
	/** What was set on it, by name: nothing here moves, falls or takes damage. */
	public final Map<String, Object> state = new LinkedHashMap<>();

	/** The server's part: puts the entity, or a new one of the type, into the location's world. */
	@SuppressWarnings("unchecked")
	public static <E extends Entity> E spawn(E entity, EntityType type, Location loc) {
		if (entity == null) {
			entity = (E) type.make.get();
		}
		entity.type = type;
		entity.location = loc.clone();
		loc.getWorld().entities.add(entity);
		System.out.println("+ " + entity);
		return entity;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location loc) {
		location = loc.clone();
		return true;
	}

	public void remove() {
		if (getWorld().entities.remove(this)) {
			System.out.println("- " + this);
		}
	}

	/**
	 * Compares positions only; Bukkit grows the entity's bounding box by x, y and z.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity other : getWorld().entities) {
			if (other != this && Math.abs(other.location.getX() - location.getX()) <= x
					&& Math.abs(other.location.getY() - location.getY()) <= y
					&& Math.abs(other.location.getZ() - location.getZ()) <= z) {
				near.add(other);
			}
		}
		return near;
	}

	public String getCustomName() {
		return (String) state.get("customName");
	}

	public void setCustomName(String name) {
		state.put("customName", name);
	}

	public boolean isCustomNameVisible() {
		return Boolean.TRUE.equals(state.get("customNameVisible"));
	}

	public void setCustomNameVisible(boolean visible) {
		state.put("customNameVisible", visible);
	}

	public void setVelocity(Vector velocity) {
		state.put("velocity", velocity);
	}

	public void setGlowing(boolean glowing) {
		state.put("glowing", glowing);
	}

	public void setGravity(boolean gravity) {
		state.put("gravity", gravity);
	}

	public void setInvulnerable(boolean invulnerable) {
		state.put("invulnerable", invulnerable);
	}

	public String toString() {
		return type + " at " + location + " " + state;
	}
}
