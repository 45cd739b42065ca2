// Stand-in server: the part of a server that loads a plug-in and drives it, and no more of the game.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.ItemMergeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A class here; Bukkit's Server is an interface.
 */
public class Server {
	final Logger logger = Logger.getAnonymousLogger();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, Player> players = new LinkedHashMap<>();
	final List<JavaPlugin> plugins = new ArrayList<>();
	public final World world = new World();
	public final CommandSender console = new CommandSender() {
	};

	public Server() {
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		// A later Server replaces this one; Bukkit.setServer refuses a second.
		Bukkit.server = this;
	}

	/** Loads a plug-in from its jar or classes folder by its plugin.yml, and enables it. */
	public void load(File file) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(file);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	public Player join(String name, Location loc) {
		Player player = Entity.spawn(new Player(name), EntityType.PLAYER, loc);
		players.put(name, player);
		return player;
	}

	public Player player(String name) {
		Player player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name);
		}
		return player;
	}

	/** A typed "/label args" goes to the plug-in that declares that command or alias, with the label as typed. */
	@SuppressWarnings("unchecked")
	public void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		for (JavaPlugin plugin : plugins) {
			Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) plugin.getDescription().get("commands");
			for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
				List<Object> labels = new ArrayList<>((List<Object>) command.getValue().getOrDefault("aliases", new ArrayList<>()));
				labels.add(command.getKey());
				if (labels.stream().anyMatch(label -> words[0].equalsIgnoreCase(label.toString()))) {
					plugin.onCommand(sender, new Command(command.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
					return;
				}
			}
		}
		System.out.println("Unknown command: " + words[0]);
	}

	/** The block takes the type and data of the player's first stack, which the event then has in hand. */
	public void place(Player player, int x, int y, int z) {
		ItemStack hand = player.getInventory().contents.get(0);
		Block block = world.getBlockAt(x, y, z);
		block.setType(hand.getType());
		block.setData((byte) hand.getDurability());
		pluginManager.callEvent(new BlockPlaceEvent(block, hand));
		hand.setAmount(hand.getAmount() - 1);
		if (hand.getAmount() == 0) {
			player.getInventory().contents.remove(hand);
		}
	}

	public void breakBlock(Player player, int x, int y, int z) {
		Block block = world.getBlockAt(x, y, z);
		pluginManager.callEvent(new BlockBreakEvent(block, player));
		block.setType(Material.AIR);
	}

	/** One tick: the tasks that are due, then the TNT fuses and the merging of dropped items. */
	public void tick() {
		scheduler.tick();
		List<Item> items = new ArrayList<>();
		for (Entity entity : new ArrayList<>(world.entities)) {
			if (entity instanceof TNTPrimed) {
				TNTPrimed tnt = (TNTPrimed) entity;
				tnt.setFuseTicks(tnt.getFuseTicks() - 1);
				if (tnt.getFuseTicks() <= 0) {
					explode(tnt);
				}
			} else if (entity instanceof Item) {
				items.add((Item) entity);
			}
		}
		merge(items);
	}

	/** The non-air blocks within two of the TNT go, but for those taken out of the event's list. */
	void explode(TNTPrimed tnt) {
		Location at = tnt.getLocation();
		List<Block> blocks = new ArrayList<>();
		for (int x = -2; x <= 2; x++) {
			for (int y = -2; y <= 2; y++) {
				for (int z = -2; z <= 2; z++) {
					Block block = world.getBlockAt(at.getBlockX() + x, at.getBlockY() + y, at.getBlockZ() + z);
					if (block.getType() != Material.AIR) {
						blocks.add(block);
					}
				}
			}
		}
		tnt.remove();
		System.out.println("Explosion at " + at);
		EntityExplodeEvent event = new EntityExplodeEvent(tnt, blocks);
		pluginManager.callEvent(event);
		for (Block block : event.blockList()) {
			block.setType(Material.AIR);
		}
	}

	/** Two dropped items of one type within a block of each other become one, unless the event is cancelled. */
	void merge(List<Item> items) {
		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			for (Item target : items.subList(i + 1, items.size())) {
				if (item.getItemStack().getType() == target.getItemStack().getType()
						&& item.getLocation().distance(target.getLocation()) <= 1) {
					ItemMergeEvent event = new ItemMergeEvent(item);
					pluginManager.callEvent(event);
					if (!event.isCancelled()) {
						target.getItemStack().setAmount(target.getItemStack().getAmount() + item.getItemStack().getAmount());
						item.remove();
						break;
					}
				}
			}
		}
	}
}
