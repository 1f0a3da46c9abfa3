// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.*;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Map<String, Boolean> permissions;
	private String playerListName;

	public Player(String name, boolean op, Map<String, Boolean> permissions) {
		this.name = name;
		this.op = op;
		this.permissions = permissions;
		this.playerListName = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return permissions.getOrDefault(permission, op);
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public void setPlayerListName(String name) {
		this.playerListName = name;
	}

	public void sendMessage(String message) {
		// Prints to standard output instead of sending to the player's client.
		System.out.println("[to " + name + "] " + message);
	}
}
