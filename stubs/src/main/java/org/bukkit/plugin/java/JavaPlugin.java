// Stand-in for the Bukkit API: a plug-in's base class, made from its jar (or classes folder) by its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	URLClassLoader loader;
	Map<String, Object> description;
	FileConfiguration config;

	/**
	 * Bukkit builds plugins in its plugin loader, which checks that plugin.yml gives name, version
	 * and main; this reads the file unchecked.
	 */
	public static JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.loader = loader;
		plugin.description = description;
		return plugin;
	}

	public Map<String, Object> getDescription() {
		return description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	File configFile() {
		return new File(new File("plugins", (String) description.get("name")), "config.yml");
	}

	/** Copies the jar's config.yml into plugins/NAME when it is not there yet. */
	public void saveDefaultConfig() {
		if (configFile().exists()) {
			return;
		}
		URL resource = loader.findResource("config.yml");
		if (resource == null) {
			throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found in " + description.get("name"));
		}
		configFile().getAbsoluteFile().getParentFile().mkdirs();
		try (InputStream in = resource.openStream()) {
			Files.copy(in, configFile().toPath());
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save config.yml to " + configFile() + ": " + e);
		}
	}

	public void saveConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(configFile());
		}
		try {
			config.save(configFile());
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save config to " + configFile() + ": " + e);
		}
	}
}
