// Stand-in for the Bukkit API: loads a FileConfiguration through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
				Matcher header = Pattern.compile("(#.*\\R)*").matcher(text);
				header.lookingAt();
				config.header = header.group();
				Map<String, Object> values = new Yaml().load(text);
				if (values != null) {
					// Nested maps stay plain maps here, unlike Bukkit, which turns them into
					// configuration sections.
					config.values.putAll(values);
				}
			} catch (IOException e) {
				Bukkit.getLogger().severe("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}
}
