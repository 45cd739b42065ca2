package me.wellarex.BraeBlocks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	Logger Log = Bukkit.getLogger();
	
	static Main instance; //Assigns variable for use outside of class. 
	File configFile; //The config file on disk.
	FileConfiguration config; //Configuration manager for the config file.
	
	public BlockBreak bb; //Set up  BlockBreak as a delegate.
	BlockPlace bp; //Set up BlockPlace as a delegate.
	Actions acts;
	
	public String blockName;
	
	public List<BraeBlock> bbs = new ArrayList<BraeBlock>(); //Set up list of Brae Blocks.



	
	public void onEnable() { 
		instance = this;
		// reload must run before the listener registrations, since it creates bb and bp;
		// registering them first would pass null.
		reload(); //Reload the config and delegates.
		
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(bb, this);
		Bukkit.getPluginManager().registerEvents(bp, this);
		
		// Display name given to every item from the give command; other classes can only match the
		// item by this exact formatted text, so changing it stops existing items being recognized.
		blockName = "§d§lBrae §b§lBlock";
		
		Log.info("---------- [ Brae Blocks ] ----------"); //Some fancy text for when the plugin first enables.
		Log.info(" ");
		Log.info("               Enabled!              ");
		Log.info(" ");
		Log.info("-------------------------------------");
	}
	
	
	
	public void onDisable() {
		for (BraeBlock b : bbs) {
			b.Remove(); //Removes the hidden armor stands, which would be left behind in the world.
		}
		
		Log.info("---------- [ Brae Blocks ] ----------"); //Some fancy text for when the plugin is disabled.
		Log.info(" ");
		Log.info("              Disabled!              ");
		Log.info(" ");
		Log.info("-------------------------------------");
	}
	
	
	public static Main getMain() {
		return instance; //Allows access to itself. Including any variables.
	}
	
	
	public void reload() {
		
		configFile = new File("plugins/BraeBlocks/config.yml"); //Sets up configFile to be the Config.yml
		config = YamlConfiguration.loadConfiguration(configFile); //Loads up the config.
		// The load above still succeeds when the file is missing, yielding an empty configuration,
		// so defaults are written out only in that case.
		if (!configFile.exists()) {
			config.options().copyDefaults(true); //Copies in any default configs.
			saveDefaultConfig(); //Saves default config.
			saveConfig(); //Saves Config.
			Log.info("File Didn't Exist ----");
		}
		
		// Each reload replaces the delegates, but those already registered as listeners stay
		// registered with the old objects.
		bb = new BlockBreak(this); //Sets up BlockBreak's delegate variables.
		bp = new BlockPlace(this); //Sets up BlockPlace's delegate variables.
		acts = new Actions(this);
		
	}
	
	public boolean onCommand(CommandSender theSender, Command cmd, String commandLabel, String[] args) {
		
    	
		  if (commandLabel.equalsIgnoreCase("BraeBlocks") || commandLabel.equalsIgnoreCase("bb")) {
			  if (theSender instanceof Player) {
				  Player p = (Player) theSender;
				  if (p.hasPermission("braeblocks.give")) {
					  if (args.length == 1) {
						  int amount;
						  try {
							  amount = Integer.parseInt(args[0]);
						  } catch (NumberFormatException e) {
							  p.sendMessage("§7[§d§lBrae §b§lBlock§7] §c" + args[0] + " is not a number");
							  return true;
						  }
						  // Data value 6 selects one colour of stained glass; the same value is
						  // used for the single-item case below.
						  ItemStack tlb = new ItemStack(Material.STAINED_GLASS, amount, (short) 6);
						  ItemMeta meta = tlb.getItemMeta();
						  meta.setDisplayName(blockName);
						  tlb.setItemMeta(meta);
						  p.getInventory().addItem(tlb);
					  } else if (args.length < 1) {
						  ItemStack tlb = new ItemStack(Material.STAINED_GLASS, 1, (short) 6);
						  ItemMeta meta = tlb.getItemMeta();
						  meta.setDisplayName(blockName);
						  tlb.setItemMeta(meta);
						  p.getInventory().addItem(tlb);
					  }
				  }
			  }
		  }
		  // Always true, so no usage message is shown even when nothing happened.
		  return true;
	  }

	
	
	

}
