/*
 * Serves as the plugin entry point. onEnable registers the two join listeners and the command
 * executors. It then writes the config with an Auto-Update default, re-reads that flag and, if it
 * is set, runs the updater. The public fields are shared state read by the other classes: message
 * strings for replies, and the worked flag that JoinListenerUpdate consumes.
 */
package main;

import commands.Maincommands;

import listeners.JoinListener;
import listeners.JoinListenerUpdate;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import updater.Updater;

public class Main extends JavaPlugin implements Listener {

	public FileConfiguration cfg = this.getConfig();
	/**
	 * This is read when the object is built, before any default is added; loadConfig later
	 * reassigns it, and that value decides whether updatePlugin runs.
	 */
	public boolean update = this.cfg.getBoolean("Auto-Update");

	public boolean worked = false;

	public String prefix = "§7[§cColoredTabnames§7] ";
	public String noperm = prefix + "§c You don't have permissions!";
	public String muchargs = prefix + "§cToo many arguments!";
	public String apiversion = "1.12.1";

	@Override
	public void onDisable() {
		System.out.println("[ColoredTabnames] Plugin disabled!");
	}

	@Override
	public void onEnable() {
		System.out.println("[ColoredTabnames] Plugin enabled!");
		registerEvents();
		registerCommands();
		// editConfig must run before loadConfig so the Auto-Update default exists when update is
		// re-read.
		editConfig();
		loadConfig();
		updatePlugin();
	}

	public void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new JoinListenerUpdate(this), this);
	}
	
	public void registerCommands() {
		getCommand("ctversion").setExecutor(new Maincommands(this));
		getCommand("ctinfo").setExecutor(new Maincommands(this));
	}
	
	public void loadConfig() {
		cfg.options().copyDefaults(true);
		saveConfig();
		update = cfg.getBoolean("Auto-Update");
	}
	
	public void editConfig() {
		cfg.options().header("Configuration file of Colored Tabnames");
		cfg.addDefault("Auto-Update", true);
		cfg.options().copyDefaults(true);
		saveConfig();
	}
	
	public void updatePlugin() {
		if(update) {
			Updater updater = new Updater(this,70155, this.getFile(), Updater.UpdateType.DEFAULT, true);
			// Only SUCCESS sets worked, which arms the operator notice. NO_UPDATE logs a line, and
			// any other result is silent.
			if (updater.getResult().equals(Updater.UpdateResult.SUCCESS)) {
				worked = true;
			} else {
				if (updater.getResult().equals(Updater.UpdateResult.NO_UPDATE)) {
					System.out.println("[Colored Tabnames] No update found.");
				}
			}
		}
	}
	
}
