package me.wellarex.BraeBlocks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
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
	static Main instance;
	File configFile;
	FileConfiguration config;
	public BlockBreak bb;
	BlockPlace bp;
	Actions acts;
	public String blockName;
	public List<BraeBlock> bbs = new ArrayList<>();

	
	/**
	 * reload() must run before the listener registrations below, because it creates bb and bp;
	 * registering them earlier would pass null.
	 */
	public void onEnable(){
		instance = this;
		reload();
		Bukkit.getPluginManager().registerEvents(this, this);
		Bukkit.getPluginManager().registerEvents(bb, this);		
		Bukkit.getPluginManager().registerEvents(bp, this);
		blockName=ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Brae " + ChatColor.AQUA + "" + ChatColor.BOLD + "Block";
		Log.info("---------- [ Brae Blocks v1.1 ] ----------");
		Log.info(" ");
		Log.info("                 Enabled!                 ");
		Log.info(" ");
		Log.info("------------------------------------------");
	}
	
	public void onDisable(){
		Log.info("---------- [ Brae Blocks v1.1 ] ----------");
		Log.info(" ");
		Log.info("                 Disabled!                ");
		Log.info(" ");
		Log.info("------------------------------------------");
	}
	
	public static Main getMain(){
			return instance;
		}
	
	public void reload(){
		// The path is relative to the server's working directory, not taken from getDataFolder().
		configFile = new File("plugins/BraeBlocks/config.yml");
		config = YamlConfiguration.loadConfiguration(configFile);
		  // Defaults are written only when the file is absent; an existing config is left as
		  // loaded.
		  if(!configFile.exists()){
			  config.options().copyDefaults(true);
			  saveDefaultConfig();
			  saveConfig();
			  Log.info("File Didn't Exist ----");
			  }
		// Each reload builds new handler objects, but only onEnable registers them, so later
		// reloads leave the earlier instances as the registered listeners.
		bb = new BlockBreak(  this);
		bp = new BlockPlace(  this);
		acts = new Actions(   this);
	}
	
		
	public boolean onCommand(CommandSender theSender, Command cmd, 
			String commandLabel, String[] args){
		// Only players get items; console senders fall through and still return true, so no usage
		// message is shown.
		if((commandLabel.equalsIgnoreCase("BraeBlocks")||commandLabel.equalsIgnoreCase("bb"))&&theSender instanceof Player){
			Player p = (Player) theSender;

				if(p.hasPermission("braeblocks.give")==true){
					// the Brae Block item is stained glass with data value 6
					if(args.length==1){
						// A non-numeric argument makes parseInt throw NumberFormatException.
						int amount=Integer.parseInt(args[0]);
						ItemStack tlb = new ItemStack(Material.STAINED_GLASS, amount, (short)6);
						ItemMeta meta=tlb.getItemMeta();
						meta.setDisplayName(blockName);
						tlb.setItemMeta(meta);
						p.getInventory().addItem(tlb);}
					else{
						// Two or more arguments give nothing.
						if(args.length<1){
						ItemStack tlb = new ItemStack(Material.STAINED_GLASS, 1, (short)6);
						ItemMeta meta=tlb.getItemMeta();
						meta.setDisplayName(blockName);
						tlb.setItemMeta(meta);
						p.getInventory().addItem(tlb);}
					}
				}
			
			}
		return true;
		}
}
