// Stand-in for the Bukkit API: a YAML file's values and its leading comment lines.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Not abstract here, unlike Bukkit's FileConfiguration.
 */
public class FileConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>();
	String header = "";
	boolean copyDefaults;

	/** Stands for the options object too, whose one setting here is copyDefaults. */
	public FileConfiguration options() {
		return this;
	}

	/** Only kept: no defaults are set here, so there are none to copy. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		String text = header + (values.isEmpty() ? "" : new Yaml().dump(values));
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
