/*
 * Tells operators who join after a successful auto-update that the update was downloaded. When
 * plugin.worked is true, it schedules a message 40 ticks later (about two seconds at 20 ticks per
 * second) on the main thread. It then clears the flag.
 */
package listeners;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListenerUpdate implements Listener {
	private Main plugin;
	
	public JoinListenerUpdate(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
    public void onJoinUpdateFound(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		if(plugin.worked) {
			if(p.isOp()) {
				Bukkit.getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() { 
		            @Override
		            public void run() { 
		    			p.sendMessage(plugin.prefix + "§3An update of §cColored Tabnames §3has been downloaded successfully!");
		    			// Clearing the shared flag means operators who join after this task has
		    			// run get no notice.
		    			plugin.worked = false;
		            } 
		        }, 40L);
			}
		}
	}
}
