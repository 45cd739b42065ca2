/*
 * Represents one placed block by an invisible armor stand wearing a player head beneath it, plus
 * two repeating scheduler tasks kept by key in task. The constructor builds the stand before
 * starting the tasks, because the follow task reads armorStand on every run. Remove undoes both:
 * it bursts portal particles, removes the stand and cancels the ambient and follow tasks.
 * BlockBreak calls it when the block is broken.
 */
package me.wellarex.BraeBlocks;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.EulerAngle;

public class BraeBlock {
	Block block;
	ArmorStand armorStand;

	HashMap<String, BukkitTask> task = new HashMap<String, BukkitTask>();

	public BraeBlock(Block b) {
		block = b;
		createInside();
		startRuntask();
	}

	private void startRuntask() {
		// Heart particles appear at the block centre every 40 ticks, starting after 40.
		task.put("ambient", Bukkit.getScheduler().runTaskTimer(Main.getMain(), () -> {
			Location loc = block.getLocation().clone();
			loc.add(0.5, 0.5, 0.5);
			loc.getWorld().spawnParticle(Particle.HEART, loc, 2, 0.0, 0.0, 0.0, 0.1);
		}, 40L, 40L));

		// Runs every tick. Among entities in a 10-block box around the stand, it picks the player
		// nearest the stand's eye, counting only those under 15 blocks away.
		task.put("follow", Bukkit.getScheduler().runTaskTimer(Main.getMain(), () -> {
			double closest = 15;
			Entity cEnt = null;
			for (Entity ent : armorStand.getNearbyEntities(10, 10, 10)) {
				if (ent instanceof Player) {
					double distance = ent.getLocation().distance(armorStand.getEyeLocation());
					if (distance < closest) {
						closest = distance;
						cEnt = ent;
					}
				}
			}
			if (cEnt != null) {
				// Location facing the nearest player, carrying the yaw and pitch for the head.
				Location loc = Main.getMain().bb.lookAt(armorStand.getLocation(), cEnt.getLocation());
				double y = Math.toRadians(loc.getPitch());
				// The head's pitch is held within ±1 radian, about 57 degrees, while yaw passes
				// through converted to radians.
				if (y > 1.0) {
					y = 1.0;
				}
				if (y < -1.0) {
					y = -1.0;
				}
				this.armorStand.setHeadPose(new EulerAngle(y, Math.toRadians(loc.getYaw()), 0.0));
			}
		}, 0, 1L));
	}

	private void createInside() {
		Location l = block.getLocation().clone();
		// The stand sits 1.2 blocks below the block's corner, centred on x and z, with no gravity,
		// collision or damage.
		l.add(0.5, -1.2, 0.5);
		ArmorStand as = (ArmorStand) l.getWorld().spawnEntity(l, EntityType.ARMOR_STAND);
		as.setCollidable(false);
		as.setGravity(false);
		as.setInvulnerable(true);
		as.setVisible(false);
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta MetaSkull = (SkullMeta) head.getItemMeta();
		MetaSkull.setOwner("SampleHeadOwner");
		head.setItemMeta(MetaSkull);
		as.setHelmet(head);

		this.armorStand = as;

	}

	public void Remove() {
		this.armorStand.getWorld().spawnParticle(Particle.PORTAL, block.getLocation().clone().add(0.5, 0.5, 0.5), 500,
				0.0, 0.0, 0.0, 1.0);
		this.armorStand.remove();

		this.task.get("ambient").cancel();
		this.task.get("follow").cancel();
	}

	public Block getBlock() {
		return block;
	}
}
