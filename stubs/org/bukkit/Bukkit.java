// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.scheduler.*;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		// May be reassigned here; Bukkit throws.
		Bukkit.server = server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
}
