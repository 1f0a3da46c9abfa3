// Stand-in for the server's console: loads the plug-in jar and plays the server's part.
package stubs;

import java.io.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.*;

public class Console {
	public static void main(String[] args) throws Exception {
		Bukkit.setServer(new Server());
		JavaPlugin plugin = JavaPlugin.load(new File(args[0]));
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			String[] words = line.split(" ");
			if (words[0].equals("join")) {
				boolean op = words.length > 2 && words[2].equals("op");
				Map<String, Boolean> permissions = new HashMap<>();
				for (int i = op ? 3 : 2; i < words.length; i++) {
					permissions.put(words[i].replaceFirst("^-", ""), !words[i].startsWith("-"));
				}
				Player player = new Player(words[1], op, permissions);
				players.put(words[1], player);
				Bukkit.getServer().getPluginManager().callEvent(new PlayerJoinEvent(player));
				System.out.println(words[1] + " joined; tab-list name: " + player.getPlayerListName());
			} else if (words[0].equals("wait")) {
				Bukkit.getScheduler().runTicks(Long.parseLong(words[1]));
			} else {
				int start = line.startsWith("/") ? 0 : 1;
				CommandSender sender = start == 0 ? System.out::println : players.get(words[0]);
				PluginCommand command = plugin.getCommand(words[start].substring(1));
				if (command == null || sender == null) {
					System.out.println("Unknown command.");
				} else {
					// Calls the executor directly, with no plugin.yml permission check and no
					// usage message on false, both of which Bukkit's PluginCommand gives.
					command.getExecutor().onCommand(sender, command, command.getName(), Arrays.copyOfRange(words, start + 1, words.length));
				}
			}
		}
		plugin.onDisable();
	}
}
