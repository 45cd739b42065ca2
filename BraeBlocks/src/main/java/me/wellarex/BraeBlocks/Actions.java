/*
 * Carries out one randomly chosen surprise at a broken block's location for the player who broke
 * it. action switches on an Outcome and spawns items, mobs, blocks or primed TNT, or changes the
 * player's health or surroundings. The Beacon and BlockPillar cases defer their block changes one
 * tick through the Bukkit scheduler, using the plugin held in pl. addItem is a helper that names a
 * stack and sets its lore; the Hearts reward uses it.
 */
package me.wellarex.BraeBlocks;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class Actions {
	Main pl;

	public Actions(Main plugin) {
		pl = plugin;
	}

	/**
	 * loc is where the effect centres and p the player it is credited to or applied to; an Outcome
	 * with no case falls to default and does nothing. Offsets below are whole blocks, so a
	 * block-centre loc such as BlockBreak passes keeps effects on block centres.
	 */
	public void action(Location loc, Player p, Outcome outcome) {
		switch (outcome) {
		case DerpSword:
			ItemStack item = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta Smeta = item.getItemMeta();
			Smeta.setDisplayName("§c§lDerp Slicer"); // Setting name.
			Smeta.addEnchant(Enchantment.DAMAGE_ALL, 5, true);
			Smeta.addEnchant(Enchantment.KNOCKBACK, 2, true);
			Smeta.addEnchant(Enchantment.LOOT_BONUS_MOBS, 2, true);
			Smeta.addEnchant(Enchantment.FIRE_ASPECT, 1, true);
			item.setItemMeta(Smeta);
			Item drop = loc.getWorld().dropItem(loc, item);
			drop.setGlowing(true);
			// With gravity off and velocity zeroed, the glowing sword hangs where it was dropped
			// instead of falling or being tossed.
			drop.setGravity(false);
			drop.setVelocity(new Vector(0, 0, 0));
			break;
		case ZombieHoarde:
			Bukkit.broadcastMessage(
					"§7[§d§lBrae §b§lBlock§7] §cBaby zombie hoarde has spawned at §bX§7: §c" + loc.getX() + " §bZ§7: §c"
							+ loc.getZ());
			// i runs 0 and 1, so two fast baby zombies spawn; the speed effect lasts 99999 ticks
			// at amplifier 1.
			for (int i = 0; i <= 1; i++) {
				Zombie hoarde = (Zombie) loc.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
				hoarde.setBaby(true);
				hoarde.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 99999, 1));
			}
			// i runs 0 to 3, adding four adult zombies at the same spot.
			for (int i = 0; i <= 3; i++) {
				Zombie hoarde = (Zombie) loc.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
				hoarde.setBaby(false);
			}
			break;
		case ItemSpawns:
			ArrayList<Material> matsI = new ArrayList<Material>();
			matsI.add(Material.GOLD_INGOT);
			matsI.add(Material.IRON_INGOT);
			matsI.add(Material.DIAMOND);

			// amount is 0 to 15, so this can drop nothing. Each drop takes x and z offsets from -3
			// to 2 whole blocks; for example a random 0.9 gives (int)5.4 = 5, minus 3 = 2.
			int amount = ((int) (Math.random() * 16));
			for (int i = 1; i <= amount; i++) {
				Location temp = loc.clone();
				int x = (int) (Math.random() * 6);
				int z = (int) (Math.random() * 6);
				x -= 3;
				z -= 3;
				temp.setX(temp.getX() + x);
				temp.setZ(temp.getZ() + z);
				// Each of the three materials is equally likely, because the index is floored from
				// a value in [0, size).
				Material mat = matsI.get((int) (Math.random() * matsI.size()));
				temp.getWorld().dropItem(temp, new ItemStack(mat));
			}
			break;
		case BlockPillar:
			ArrayList<Material> mats = new ArrayList<Material>();
			mats.add(Material.GOLD_ORE);
			mats.add(Material.IRON_ORE);
			mats.add(Material.DIAMOND_ORE);
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				@Override
				public void run() {
					// A zero count is rolled once more but can come out zero again, and then no
					// blocks are set. Otherwise the pillar rises from loc, one random ore per
					// block, for i from 0 to amount - 1.
					int amount = ((int) (Math.random() * 8));
					if (amount == 0) {
						amount = ((int) (Math.random() * 8));
					}
					for (int i = 0; i <= amount - 1; i++) {
						Location temp = loc.clone();
						temp.setY(temp.getY() + i);
						temp.getBlock().setType(mats.get((int) (Math.random() * mats.size())));
					}
				}
			}, 1);
			break;
		case Beacon:
			// The message and the beacon placement both happen one tick after action returns.
			Bukkit.getScheduler().runTaskLater(pl, new Runnable() {
				@Override
				public void run() {
					p.sendMessage("§7[§d§lBrae §b§lBlock§7] §aYou got §bBeacon of Derps");
					loc.getBlock().setType(Material.BEACON);
				}
			}, 1);
			break;
		case Wither:
			// The wither spawns glowing with only 1 health, so it is easy to spot and falls to a
			// single hit.
			Wither wither = (Wither) loc.getWorld().spawnEntity(loc, EntityType.WITHER);
			wither.setGlowing(true);
			wither.setHealth(1);
			wither.setCanPickupItems(true);
			break;
		case Hearts:
			Bukkit.broadcastMessage("§7[§d§lBrae §b§lBlock§7] §b" + p.getName() + " §ahas given out hearts");
			for (Player pp : Bukkit.getOnlinePlayers()) {
				// Every online player, not only p, gets an emerald stack of 1 or 2, since
				// (int)(random * 2) is 0 or 1, named through addItem with an empty lore list.
				pp.getInventory().addItem(
						addItem(new ItemStack(Material.EMERALD, (int) (Math.random() * 2) + 1), "§dBrae Hearts",
								Lists.newArrayList()));
			}
			break;
		case TNTOutburst:
			// getBlock floors the coordinates; +0.5 on x and z and +1.5 on y then put the first
			// TNT in the middle of the space above the block, on a 20-tick fuse.
			Location clone = loc.getBlock().getLocation().clone();
			clone.setX(clone.getX() + 0.5);
			clone.setY(clone.getY() + 1.5);
			clone.setZ(clone.getZ() + 0.5);
			TNTPrimed tnt = (TNTPrimed) loc.getWorld().spawnEntity(clone, EntityType.PRIMED_TNT);
			tnt.setFuseTicks(20);
			
			Block block = loc.getBlock();
			ArrayList<BlockFace> faces = new ArrayList<>();
			faces.add(BlockFace.EAST);
			faces.add(BlockFace.NORTH);
			faces.add(BlockFace.SOUTH);
			faces.add(BlockFace.WEST);
			faces.add(BlockFace.NORTH_EAST);
			faces.add(BlockFace.NORTH_WEST);
			faces.add(BlockFace.SOUTH_EAST);
			faces.add(BlockFace.SOUTH_WEST);
			
			// The eight horizontal neighbours get TNT placed the same way but with a 60-tick fuse,
			// so they go off 40 ticks after the centre one.
			for(BlockFace face : faces) {
				Block tempBlock = block.getRelative(face);
				Location tempLoc = tempBlock.getLocation().clone();
				tempLoc.setX(tempLoc.getX() + 0.5);
				tempLoc.setY(tempLoc.getY() + 1.5);
				tempLoc.setZ(tempLoc.getZ() + 0.5);
				tnt = (TNTPrimed) loc.getWorld().spawnEntity(tempLoc, EntityType.PRIMED_TNT);
				tnt.setFuseTicks(60);
			}
			break;
		case InstantDeath:
			Bukkit.broadcastMessage("§7[§d§lBrae §b§lBlock§7] §b" + p.getName() + " §areceived instant death");
			p.setHealth(0);
			break;
		case SlimeBlockFall:
			Location pLoc = p.getLocation();
			// Empties a 3 by 3 column around the player from their block Y down to 0 and makes the
			// bottom layer slime, so the player drops all the way down onto slime; nothing above
			// their feet changes.
			for (int x = 1; x >= -1; x--) {
				for (int z = 1; z >= -1; z--) {
					for (int y = p.getLocation().getBlockY(); y >= 0; y--) {
						Block block2Air = pLoc.getWorld().getBlockAt(pLoc.getBlockX() + x, y, pLoc.getBlockZ() + z);
						if (y == 0) {
							block2Air.setType(Material.SLIME_BLOCK);
						} else {
							block2Air.setType(Material.AIR);
						}
					}
				}
			}
			break;
		case LavaFall:
			Location pLoc1 = p.getLocation();
			// Same 3 by 3 shaft as SlimeBlockFall, but y 0 becomes lava and y 1 to 4 cobwebs; a
			// player at y 64 falls through air from 64 down to 5, then into webs.
			for (int x = 1; x >= -1; x--) {
				for (int z = 1; z >= -1; z--) {
					for (int y = p.getLocation().getBlockY(); y >= 0; y--) {
						Block block2Air = pLoc1.getWorld().getBlockAt(pLoc1.getBlockX() + x, y, pLoc1.getBlockZ() + z);
						if (y == 0) {
							block2Air.setType(Material.LAVA);
						} else if (y > 0 && y < 5) {
							block2Air.setType(Material.WEB);
						} else {
							block2Air.setType(Material.AIR);
						}
					}
				}
			}
			break;
		case ChickenRain:
			// Spawns 0 to 15 chickens five blocks above loc, spread by whole-block offsets from -3
			// to 2 on x and z.
			int amount1 = ((int) (Math.random() * 16));
			for (int i = 1; i <= amount1; i++) {
				Location temp = loc.clone();
				temp.setY(temp.getY() + 5);
				int x = (int) (Math.random() * 6);
				int z = (int) (Math.random() * 6);
				x -= 3;
				z -= 3;
				temp.setX(temp.getX() + x);
				temp.setZ(temp.getZ() + z);
				temp.getWorld().spawnEntity(temp, EntityType.CHICKEN);
			}
			break;
		case TNTItems:
			Location clone1 = loc.clone();
			clone1 = clone1.add(0, 1.5, 0);
			// The hidden name NBreak is what the explosion handler in BlockBreak matches to clear
			// block damage and throw items instead. Zeroing velocity and teleporting back to
			// clone1 keep the TNT at that spot rather than drifting.
			TNTPrimed tnt1 = (TNTPrimed) loc.getWorld().spawnEntity(clone1, EntityType.PRIMED_TNT);
			tnt1.setFuseTicks(20);
			tnt1.setCustomName("NBreak");
			tnt1.setCustomNameVisible(false);
			tnt1.setVelocity(new Vector(0,0,0));
			tnt1.teleport(clone1);
			break;
		default:
			break;
		}

	}

	/**
	 * Sets the display name and lore on the stack's own meta and returns that same stack, so the
	 * argument is changed as well as returned.
	 */
	public ItemStack addItem(ItemStack item, String name, List<String> lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
