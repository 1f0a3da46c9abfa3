// Stand-in for Bukkit's Server.
package org.bukkit;

import java.io.*;

import org.bukkit.plugin.*;
import org.bukkit.scheduler.*;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public File getUpdateFolderFile() {
		// Fixed here; Bukkit reads it from settings.
		return new File("plugins/update");
	}
}
