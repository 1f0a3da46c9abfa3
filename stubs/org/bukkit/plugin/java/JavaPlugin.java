// Stand-in for Bukkit's JavaPlugin and its loader.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

public abstract class JavaPlugin {
	private static File loadingFile;
	private static PluginDescriptionFile loadingDescription;
	private static FileConfiguration loadingConfig;
	private final File file = loadingFile;
	private final PluginDescriptionFile description = loadingDescription;
	private final FileConfiguration config = loadingConfig;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public static JavaPlugin load(File jar) throws Exception {
		loadingFile = jar;
		loadingDescription = new PluginDescriptionFile(new URL("jar:" + jar.toURI() + "!/plugin.yml").openStream());
		// Loaded at once and without the jar's config.yml as defaults, which Bukkit applies.
		loadingConfig = new FileConfiguration(new File("plugins/" + loadingDescription.getName(), "config.yml"));
		return (JavaPlugin) Class.forName(loadingDescription.getMain()).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save();
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
	}

	protected File getFile() {
		return file;
	}
}
