/*
 * Answers the ctversion and ctinfo commands through one onCommand that branches on the command
 * name. Each branch replies only to players: a console sender gets a "You have to be a player!"
 * notice. A player who adds arguments gets the too-many-arguments text. A player with no arguments
 * gets either the reply or the no-permission text, depending on a permission node. All messages
 * are built from strings held on the shared plugin instance.
 */
package commands;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Maincommands implements CommandExecutor {
	private Main plugin;

	public Maincommands(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// p stays null for console senders, but it is only used inside the instanceof Player
		// branches.
		Player p = sender instanceof Player ? (Player) sender : null;
		if (cmd.getName().equalsIgnoreCase("ctversion")) {
			if (sender instanceof Player) {
				if (args.length == 0) {
					if (p.hasPermission("ct.version")) {
						p.sendMessage(plugin.prefix + "§cPlugin version: §b" + plugin.getDescription().getVersion() + " §cfor §bSpigot version §b" + plugin.apiversion);
					} else {
						p.sendMessage(plugin.noperm);
					}
				}
				if (args.length > 0) {
					p.sendMessage(plugin.muchargs);
				}
			} else {
				sender.sendMessage(plugin.prefix + "§cYou have to be a player!");
			}
		}
		if (cmd.getName().equalsIgnoreCase("ctinfo")) {
			if (sender instanceof Player) {
				if (args.length == 0) {
					if (p.hasPermission("ct.info")) {
						p.sendMessage(plugin.prefix + "§cWith this plugin you can make the name of a player colorful in the tablist just by giving him a specific permission.");
						p.sendMessage(plugin.prefix + "§c§lImportant: §r§cto avoid problems add the permission '§b-ct.*§c' to the operator group.");
					} else {
						p.sendMessage(plugin.noperm);
					}
				}
				if (args.length > 0) {
					p.sendMessage(plugin.muchargs);
				}
			} else {
				sender.sendMessage(plugin.prefix + "§cYou have to be a player!");
			}
		}
		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;
	}

}
