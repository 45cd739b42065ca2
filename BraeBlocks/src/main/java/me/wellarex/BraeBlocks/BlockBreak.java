/*
 * Turns breaking a registered BraeBlock into a delayed random outcome, and handles the item shower
 * from an NBreak TNT explosion. blockBreak matches the broken glass against pl.bbs, removes the
 * match and, 45 ticks later, passes a random Outcome to pl.acts.action at the block centre.
 * blockExp cancels block damage and throws resources aimed with lookAt and getVel, while itemMerge
 * keeps those items apart.
 */
package me.wellarex.BraeBlocks;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class BlockBreak implements Listener {
	Main pl;
	/**
	 * A weighted pool whose names must equal Outcome constants, since valueOf throws on anything
	 * else. Of the 23 entries, ZombieHoarde, Wither and InstantDeath appear once (1 in 23) and the
	 * rest twice (2 in 23).
	 */
	ArrayList<String> outcomes = new ArrayList<String>();

	public BlockBreak(Main plugin) {
		pl = plugin;

		outcomes.add("DerpSword");
		outcomes.add("DerpSword");
		outcomes.add("ZombieHoarde");
		outcomes.add("ItemSpawns");
		outcomes.add("ItemSpawns");
		outcomes.add("BlockPillar");
		outcomes.add("BlockPillar");
		outcomes.add("Beacon");
		outcomes.add("Beacon");
		outcomes.add("Wither");
		outcomes.add("Hearts");
		outcomes.add("Hearts");
		outcomes.add("TNTOutburst");
		outcomes.add("TNTOutburst");
		outcomes.add("InstantDeath");
		outcomes.add("SlimeBlockFall");
		outcomes.add("SlimeBlockFall");
		outcomes.add("LavaFall");
		outcomes.add("LavaFall");
		outcomes.add("TNTItems");
		outcomes.add("TNTItems");
		outcomes.add("ChickenRain");
		outcomes.add("ChickenRain");
	}

	@EventHandler
	public void blockBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (e.getBlock().getType().equals(Material.STAINED_GLASS)) {
			Block block = e.getBlock();
			BlockState bs = block.getState();
			// Only stained glass with data value 6 is considered, the same check BlockPlace makes
			// before registering.
			if (bs.getData().getData() == Byte.parseByte("6")) {
				BraeBlock tempBB = null;
				for (BraeBlock bb : pl.bbs) {
					// Matches on the world and the integer block coordinates.
					if (block.getLocation().getWorld().equals(bb.getBlock().getLocation().getWorld())
							&& block.getLocation().getBlockX() == bb.getBlock().getLocation().getBlockX()) {
						if (block.getLocation().getBlockY() == bb.getBlock().getLocation().getBlockY()) {
							if (block.getLocation().getBlockZ() == bb.getBlock().getLocation().getBlockZ()) {
								tempBB = bb;
								// Remove runs at once, clearing the armor stand and its tasks,
								// while the outcome waits 45 ticks; the lambda captures block and
								// p for that later run.
								bb.Remove();
								Bukkit.getScheduler().runTaskLater(pl, () -> {
									int numGen = (int) (Math.random() * outcomes.size());
									Location temp = block.getLocation().clone();
									temp.add(0.5, 0.5, 0.5);
									pl.acts.action(temp, p, Outcome.valueOf(outcomes.get(numGen)));
								}, 45L);
							}
						}
					}
				}
				// The entry leaves pl.bbs after the loop, not during it. If several entries
				// matched, each was Remove()d and scheduled an outcome, but only the last one is
				// taken out here.
				if (tempBB != null) {
					pl.bbs.remove(tempBB);
				}
			}
		}
	}

	@EventHandler
	public void itemMerge(ItemMergeEvent e) {
		Item item = e.getEntity();
		if(item.getCustomName() == null) return;
		if (!item.isCustomNameVisible()) {
			// blockExp gives each thrown item this hidden name, so those items never merge.
			if (item.getCustomName().equals("No Merge")) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void blockExp(EntityExplodeEvent e) {
		if(e.getEntity().getCustomName() == null) return;
		if (e.getEntity().getCustomName().equals("NBreak")) {
			e.blockList().clear();
			ArrayList<Material> matsI = new ArrayList<Material>();
			matsI.add(Material.GOLD_INGOT);
			matsI.add(Material.IRON_INGOT);
			matsI.add(Material.DIAMOND);
			matsI.add(Material.COAL);
			matsI.add(Material.EMERALD);
			
			Location from = e.getEntity().getLocation().clone();
			from.add(0.5, 0.5, 0.5);
			
			ArrayList<Location> throwing = new ArrayList<Location>();
			
			
			// Places 0 to 63 targets five blocks above the explosion, with whole-block x and z
			// offsets from -4 to 3.
			int amount = ((int) (Math.random() * 64));
			for (int i = 1; i <= amount; i++) {
				Location temp = e.getEntity().getLocation().clone();
				temp.add(0, 5, 0);
				int x = (int) (Math.random() * 8);
				int z = (int) (Math.random() * 8);
				x -= 4;
				z -= 4;
				temp.setX(temp.getX() + x);
				temp.setZ(temp.getZ() + z);
				throwing.add(temp);
			}
			
			for(Location to : throwing) {
				Location t = lookAt(from, to);
				Vector vec = getVel(t);
				// getVel's horizontal part is at most 1 and its vertical part at most -0.2. After
				// halving and adding (0, 2, 0), the vertical part is 1.5 to 1.9 against at most
				// 0.5 sideways, so normalized throws are mostly upward with a lean toward the
				// target.
				vec = vec.multiply(0.5);
				vec = vec.add(new Vector(0, 2, 0)).normalize();
				
				Material mat = matsI.get((int) (Math.random() * matsI.size()));
				Item i = from.getWorld().dropItem(from, new ItemStack(mat, 1));
				i.setCustomName("No Merge");
				i.setCustomNameVisible(false);
				i.setVelocity(vec);
			}
			
		}
	}
	
	/**
	 * Shifts pitch and yaw by 90 degrees, converts them to radians and builds a spherical
	 * direction, returned as (x, z, y) so cos(pitch) becomes the vertical part. That part is
	 * forced to -0.2 or lower; pitch 0 gives cos(90 degrees) = 0, which becomes -0.2.
	 */
	public Vector getVel(Location loc) {
		double pitch = ((loc.getPitch() + 90) * Math.PI) / 180;
		double yaw = ((loc.getYaw() + 90) * Math.PI) / 180;

		double x = Math.sin(pitch) * Math.cos(yaw);
		double y = Math.sin(pitch) * Math.sin(yaw);
		double z = Math.cos(pitch);
		if(z > -0.2) {
			z = -0.2;
		}
		return new Vector(x, z, y);
	}

	/**
	 * Returns a copy of loc whose yaw and pitch, in degrees, face lookat. Yaw starts at 0.5π or
	 * 1.5π by the sign of dx, has atan(dz/dx) subtracted, then is negated and scaled: dx = 1, dz =
	 * 1 gives π/4, so -45 degrees. With dx zero and dz not negative, loc's own yaw goes through
	 * that scaling. Pitch is -atan(dy/dxz), so a target straight above gives -90.
	 */
	public Location lookAt(Location loc, Location lookat) {
		loc = loc.clone();

		double dx = lookat.getX() - loc.getX();
		double dy = lookat.getY() - loc.getY();
		double dz = lookat.getZ() - loc.getZ();

		if (dx != 0) {
			if (dx < 0) {
				loc.setYaw((float) (1.5 * Math.PI));
			} else {
				loc.setYaw((float) (0.5 * Math.PI));
			}
			loc.setYaw(loc.getYaw() - (float) Math.atan(dz / dx));
		} else if (dz < 0) {
			loc.setYaw((float) Math.PI);
		}

		double dxz = Math.sqrt(Math.pow(dx, 2) + Math.pow(dz, 2));

		loc.setPitch((float) -Math.atan(dy / dxz));

		loc.setYaw(-loc.getYaw() * 180f / (float) Math.PI);
		loc.setPitch(loc.getPitch() * 180f / (float) Math.PI);

		return loc;
	}
}
