/*
 * Drives the plug-in end to end: each test deletes the config, captures standard output, loads
 * target/classes into a new Server and joins one player at 0.5, 64, 0.5. It then types commands,
 * places and breaks blocks or runs ticks, and checks the printed log, the world's blocks and
 * entities and the plug-in's bbs list. printed() empties the buffer as it reads, so each check
 * sees only output since the last call. act() runs an outcome directly, without a break or its
 * delay.
 */
package me.wellarex.BraeBlocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

/**
 * Each job as a player does it, through the plug-in as the stand-in server loads it from its plugin.yml.
 */
public class BraeBlocksTest {
	/**
	 * Takes over System.out; Server, World, Block and Entity print their changes, so the checks
	 * read the game as text.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	final File config = new File("plugins/BraeBlocks/config.yml");
	Server server;
	Player player;

	/**
	 * Order matters: the config goes first so enable finds it missing, and System.out is swapped
	 * before new Server so enable's messages are captured; new Server also becomes the one that
	 * Bukkit's static calls reach.
	 */
	@Before
	public void start() throws Exception {
		config.delete();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		server.load(new File("target/classes"));
		player = server.join("Brae", new Location(server.world, 0.5, 64, 0.5));
	}

	/**
	 * A bare call, as before a break, throws away output that a later check must not see.
	 */
	String printed() {
		String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
		out.reset();
		return text;
	}

	/**
	 * The " at " after the type keeps ZOMBIE from matching a longer type name; results keep spawn
	 * order, which get(0) and get(1) rely on.
	 */
	List<Entity> entities(String type) {
		return server.world.entities.stream().filter(entity -> entity.toString().startsWith(type + " at ")).collect(Collectors.toList());
	}

	/**
	 * Only x varies: the spot is the centre of block (floor x, 64, 10).
	 */
	void act(Outcome outcome, double x) {
		Main.getMain().acts.action(new Location(server.world, x, 64.5, 10.5), player, outcome);
	}

	@Test
	public void enableWritesTheConfigOnlyWhenAbsent() throws Exception {
		assertTrue(config.exists());
		String log = printed();
		assertTrue(log.contains("File Didn't Exist ----"));
		assertTrue(log.contains("Enabled!"));
		server.stop();
		assertTrue(printed().contains("Disabled!"));

		// Gives the file its own content, so a second enable that rewrote it would show up byte
		// for byte.
		Files.write(config.toPath(), "kept: 1\n".getBytes(StandardCharsets.UTF_8));
		new Server().load(new File("target/classes"));
		assertFalse(printed().contains("File Didn't Exist"));
		assertEquals("kept: 1\n", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void giveNeedsAPlayerWithThePermissionAndAtMostOneAmount() {
		List<ItemStack> inventory = player.getInventory().contents;
		// Three senders that must get nothing: a player without the permission, the console, and a
		// permitted player giving two amounts.
		server.command(player, "/bb");
		server.command(server.console, "/BraeBlocks");
		player.permissions.add("braeblocks.give");
		server.command(player, "/bb 2 3");
		assertTrue(inventory.isEmpty());

		// Server.command ignores case, so /BraeBlocks reaches the same command; with no amount one
		// block is given, so the stacks read 3 then 1.
		server.command(player, "/bb 3");
		server.command(player, "/BraeBlocks");
		assertEquals(2, inventory.size());
		for (ItemStack stack : inventory) {
			assertEquals(Material.STAINED_GLASS, stack.getType());
			assertEquals(6, stack.getDurability());
			assertEquals("§d§lBrae §b§lBlock", stack.getItemMeta().getDisplayName());
		}
		assertEquals(3, inventory.get(0).getAmount());
		assertEquals(1, inventory.get(1).getAmount());
	}

	@Test
	public void placingTheNamedBlockHidesAHeadThatWatchesTheNearestPlayer() {
		player.op = true;
		// place always uses the first stack, so this unnamed one makes the block at 3, 64, 3,
		// which must not register; it is then used up, so the named stack of two places at -5 and
		// leaves 1.
		player.getInventory().addItem(new ItemStack(Material.STAINED_GLASS, 1, (short) 6));
		server.command(player, "/bb 2");
		server.place(player, 3, 64, 3);
		assertTrue(Main.getMain().bbs.isEmpty());

		server.place(player, -5, 64, 0);
		assertEquals(Material.STAINED_GLASS, server.world.getBlockAt(-5, 64, 0).getType());
		assertEquals(1, player.getInventory().contents.get(0).getAmount());
		assertSame(server.world.getBlockAt(-5, 64, 0), Main.getMain().bbs.get(0).getBlock());
		ArmorStand stand = (ArmorStand) entities("ARMOR_STAND").get(0);
		// Block -5, 64, 0 gives x -5 + 0.5 = -4.5 and y 64 - 1.2 = 62.8.
		assertEquals("-4.50 62.80 0.50", stand.getLocation().toString());
		assertEquals("{collidable=false, gravity=false, invulnerable=true, visible=false}",
				stand.state.toString().replaceAll(", helmet.*", "}"));
		assertEquals(Material.SKULL_ITEM, ((ItemStack) stand.state.get("helmet")).getType());

		server.tick();
		// The player stands due east, so the head turns to yaw -90 degrees.
		assertTrue(stand.state.get("headPose").toString().contains("," + Math.toRadians(-90) + ","));
		// One tick above plus the 38 here make 39 with no hearts; the 40th must show them at the
		// block's centre.
		for (int i = 2; i < 40; i++) {
			server.tick();
		}
		assertFalse(printed().contains("HEART"));
		server.tick();
		assertTrue(printed().contains("2 HEART particles at -4.50 64.50 0.50"));
		server.stop();
		assertTrue(entities("ARMOR_STAND").isEmpty());
	}

	@Test
	public void breakingABraeBlockRunsOneOutcome45TicksLaterAtItsCentre() {
		player.op = true;
		server.command(player, "/bb");
		server.place(player, 2, 64, 0);
		List<Location> runs = new ArrayList<>();
		// A recorder replaces acts, so the delayed outcome is counted rather than run, and its
		// player is checked to be the breaker.
		Main.getMain().acts = new Actions(Main.getMain()) {
			@Override
			public void action(Location loc, Player p, Outcome outcome) {
				assertSame(player, p);
				runs.add(loc);
			}
		};
		// Unnamed glass is now first; breaking it must show no portal particles and leave the
		// registered block in bbs.
		player.getInventory().addItem(new ItemStack(Material.GLASS));
		server.place(player, 0, 64, 2);
		printed();
		server.breakBlock(player, 0, 64, 2);
		assertFalse(printed().contains("PORTAL"));
		assertEquals(1, Main.getMain().bbs.size());

		server.breakBlock(player, 2, 64, 0);
		assertTrue(printed().contains("500 PORTAL particles at 2.50 64.50 0.50"));
		assertTrue(Main.getMain().bbs.isEmpty());
		assertTrue(entities("ARMOR_STAND").isEmpty());
		// 44 ticks leave the outcome pending and show no hearts, though in the placing test they
		// appear on the 40th tick; the 45th runs the outcome at the block's centre.
		for (int i = 1; i < 45; i++) {
			server.tick();
		}
		assertTrue(runs.isEmpty());
		assertFalse(printed().contains("HEART"));
		server.tick();
		assertEquals("[2.50 64.50 0.50]", runs.toString());
	}

	@Test
	public void itemOutcomesDropOrGiveTheirItems() {
		// A second online player, so the hearts must reach both.
		Player other = server.join("Wellarex", new Location(server.world, 5, 64, 5));
		act(Outcome.Hearts, 10.5);
		assertTrue(printed().contains("[Broadcast] §7[§d§lBrae §b§lBlock§7] §bBrae §ahas given out hearts"));
		for (Player p : Arrays.asList(player, other)) {
			ItemStack hearts = p.getInventory().contents.get(0);
			assertEquals(Material.EMERALD, hearts.getType());
			assertTrue(hearts.getAmount() == 1 || hearts.getAmount() == 2);
			assertEquals("§dBrae Hearts", hearts.getItemMeta().getDisplayName());
		}

		act(Outcome.DerpSword, 10.5);
		Item sword = (Item) entities("DROPPED_ITEM").get(0);
		assertEquals("10.50 64.50 10.50", sword.getLocation().toString());
		assertEquals("§c§lDerp Slicer {DAMAGE_ALL=5, KNOCKBACK=2, LOOT_BONUS_MOBS=2, FIRE_ASPECT=1}",
				sword.getItemStack().getItemMeta().toString());
		assertEquals("{glowing=true, gravity=false, velocity=0.0,0.0,0.0}", sword.state.toString());
		sword.remove();

		act(Outcome.ItemSpawns, 10.5);
		// Up to 15 drops, each within 2.5 of 10.5 in x and z.
		assertTrue(entities("DROPPED_ITEM").size() <= 15);
		for (Entity drop : entities("DROPPED_ITEM")) {
			assertTrue(EnumSet.of(Material.GOLD_INGOT, Material.IRON_INGOT, Material.DIAMOND)
					.contains(((Item) drop).getItemStack().getType()));
			assertTrue(drop.getLocation().getX() >= 7.5 && drop.getLocation().getX() <= 12.5);
			assertTrue(drop.getLocation().getZ() >= 7.5 && drop.getLocation().getZ() <= 12.5);
		}
	}

	@Test
	public void mobOutcomesSpawnTheirMobs() {
		act(Outcome.ZombieHoarde, 10.5);
		assertTrue(printed().contains("Baby zombie hoarde has spawned at §bX§7: §c10.5 §bZ§7: §c10.5"));
		List<Entity> zombies = entities("ZOMBIE");
		// Indexes follow spawn order, so the outcome must spawn its babies and adults in a fixed
		// order.
		assertEquals(6, zombies.size());
		assertEquals("{baby=true, effect=SPEED:99999t-x1}", zombies.get(1).state.toString());
		assertEquals("{baby=false}", zombies.get(2).state.toString());

		act(Outcome.Wither, 10.5);
		assertEquals("{glowing=true, health=1.0, canPickupItems=true}", entities("WITHER").get(0).state.toString());

		act(Outcome.ChickenRain, 10.5);
		// 69.5 is 64.5 + 5, five blocks above the spot.
		assertTrue(entities("CHICKEN").size() <= 15);
		for (Entity chicken : entities("CHICKEN")) {
			assertEquals(69.5, chicken.getLocation().getY(), 1e-9);
		}
	}

	@Test
	public void blockOutcomesBuildOrDigOnTheNextTickOrAtOnce() {
		// The beacon appears only after a tick, so its placement runs within one.
		act(Outcome.Beacon, 10.5);
		act(Outcome.BlockPillar, 20.5);
		assertEquals(Material.AIR, server.world.getBlockAt(10, 64, 10).getType());
		server.tick();
		assertEquals(Material.BEACON, server.world.getBlockAt(10, 64, 10).getType());
		assertTrue(printed().contains("[to Brae] §7[§d§lBrae §b§lBlock§7] §aYou got §bBeacon of Derps"));
		// Counts ore blocks up from 20, 64, 10, the column that act at 20.5 reaches, allowing up
		// to seven.
		int height = 0;
		while (EnumSet.of(Material.GOLD_ORE, Material.IRON_ORE, Material.DIAMOND_ORE)
				.contains(server.world.getBlockAt(20, 64 + height, 10).getType())) {
			height++;
		}
		assertTrue(height <= 7);

		// These checks sit around x 0, z 0, where the player stands, not at the spot; the glass at
		// 1, 30, -1 must go.
		server.world.getBlockAt(1, 30, -1).setType(Material.GLASS);
		act(Outcome.SlimeBlockFall, 10.5);
		assertEquals(Material.AIR, server.world.getBlockAt(1, 30, -1).getType());
		assertEquals(Material.SLIME_BLOCK, server.world.getBlockAt(-1, 0, 1).getType());
		assertEquals(Material.AIR, server.world.getBlockAt(2, 0, 0).getType());

		act(Outcome.LavaFall, 10.5);
		assertEquals(Material.LAVA, server.world.getBlockAt(1, 0, 1).getType());
		assertEquals(Material.WEB, server.world.getBlockAt(0, 1, -1).getType());
		assertEquals(Material.WEB, server.world.getBlockAt(0, 4, 0).getType());
		assertEquals(Material.AIR, server.world.getBlockAt(0, 5, 0).getType());
	}

	@Test
	public void tntOutburstRingsTheBlockAndInstantDeathKills() {
		act(Outcome.TNTOutburst, 10.5);
		List<Entity> tnt = entities("PRIMED_TNT");
		assertEquals("10.50 65.50 10.50 {fuseTicks=20}", tnt.get(0).getLocation() + " " + tnt.get(0).state);
		assertEquals(9, tnt.size());
		for (Entity ring : tnt.subList(1, 9)) {
			assertEquals(60, ring.state.get("fuseTicks"));
			assertEquals(65.5, ring.getLocation().getY(), 1e-9);
			// The eight ring TNT sit level with the centre one, 0.5 to 1.5 away from it.
			assertEquals(1, ring.getLocation().distance(new Location(server.world, 10.5, 65.5, 10.5)), 0.5);
		}

		act(Outcome.InstantDeath, 10.5);
		assertEquals(0.0, player.state.get("health"));
		assertTrue(printed().contains("§bBrae §areceived instant death"));
	}

	@Test
	public void nBreakTntThrowsItemsThatDoNotMergeAndBreaksNoBlock() {
		// Server.explode would clear this ore, two blocks from the TNT, unless the plug-in empties
		// the event's block list.
		server.world.getBlockAt(10, 64, 10).setType(Material.GOLD_ORE);
		// Two unnamed coal drops on one spot merge on the first tick, leaving one unnamed control
		// item.
		server.world.dropItem(new Location(server.world, 30.5, 64, 10.5), new ItemStack(Material.COAL));
		server.world.dropItem(new Location(server.world, 30.5, 64, 10.5), new ItemStack(Material.COAL));
		act(Outcome.TNTItems, 10.5);
		// 66.00 is 64.5 + 1.5; fuse 20 goes off on the loop's 20th tick.
		Entity tnt = entities("PRIMED_TNT").get(0);
		assertEquals("10.50 66.00 10.50 {fuseTicks=20, customName=NBreak, customNameVisible=false, velocity=0.0,0.0,0.0}",
				tnt.getLocation() + " " + tnt.state);

		for (int i = 0; i < 20; i++) {
			server.tick();
		}
		assertTrue(entities("PRIMED_TNT").isEmpty());
		assertEquals(Material.GOLD_ORE, server.world.getBlockAt(10, 64, 10).getType());
		List<Entity> thrown = entities("DROPPED_ITEM");
		assertEquals(1, thrown.stream().filter(item -> item.getCustomName() == null).count());
		thrown.removeIf(item -> item.getCustomName() == null);
		assertTrue(thrown.size() <= 63);
		for (Entity item : thrown) {
			assertEquals("No Merge", item.getCustomName());
			assertFalse(item.isCustomNameVisible());
		}
		// The thrown items spawned after this tick's entity list was copied, so they missed its
		// merge pass; one more tick shows they stay apart.
		server.tick();
		assertEquals(thrown.size() + 1, entities("DROPPED_ITEM").size());
	}
}
