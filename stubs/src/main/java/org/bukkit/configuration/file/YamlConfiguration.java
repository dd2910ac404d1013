// Stand-in for the Bukkit API's YamlConfiguration, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> values = new HashMap<String, Object>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists()) {
				config.values = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			// This throws, unlike Bukkit, which logs a read failure and returns an empty
			// configuration.
			throw new UncheckedIOException(e);
		}
		return config;
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		Object value = values.get(path);
		return value instanceof List ? new ArrayList<String>((List<String>) value) : new ArrayList<String>();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(String file) throws IOException {
		new File(file).getParentFile().mkdirs();
		Files.write(new File(file).toPath(), new Yaml().dump(values).getBytes(StandardCharsets.UTF_8));
	}
}
