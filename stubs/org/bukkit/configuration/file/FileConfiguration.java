// Stand-in for Bukkit's FileConfiguration, in YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration(File file) throws IOException {
		this.file = file;
		if (file.exists()) {
			// Keys stay flat here; Bukkit treats dots as nested sections.
			values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void header(String text) {
		header = text;
	}

	public void copyDefaults(boolean copy) {
		copyDefaults = copy;
	}

	public boolean getBoolean(String path) {
		// Ignores addDefault values; Bukkit falls back to them.
		return Boolean.TRUE.equals(values.get(path));
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public void save() throws IOException {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("# " + header + "\n" + new Yaml().dumpAsMap(values)).getBytes("UTF-8"));
	}
}
