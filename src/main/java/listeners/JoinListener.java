/*
 * Sets a joining player's tab-list name to their name prefixed with a colour code. The code is
 * chosen by permission nodes from ct.black to ct.white. Every matching check overwrites the name
 * set by the one before it, so the last granted node in code order wins. For example, a player
 * with both ct.red and ct.white ends up with §f. A player holding none of the nodes keeps the
 * default list name. Operators and non-operators run the same sequence of checks in the same
 * order, so operator status does not change the result.
 */
package listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	/**
	 * HIGH priority runs this handler after the LOWEST, LOW and NORMAL handlers, so its list name
	 * overrides names set at those levels.
	 */
	@EventHandler(priority = EventPriority.HIGH)
    public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		
		if(p.isOp()) {
			// This condition holds for every player, so an operator simply falls through to the
			// colour checks.
			if (p.hasPermission("ct.*") || !p.hasPermission("ct.*")) {
				if (p.hasPermission("ct.black")) {
					p.setPlayerListName("§0" + p.getName());
				}
				if (p.hasPermission("ct.darkblue")) {
					p.setPlayerListName("§1" + p.getName());
				}
				if (p.hasPermission("ct.darkgreen")) {
					p.setPlayerListName("§2" + p.getName());
				}
				if (p.hasPermission("ct.indigo")) {
					p.setPlayerListName("§3" + p.getName());
				}
				if (p.hasPermission("ct.darkred")) {
					p.setPlayerListName("§4" + p.getName());
				}
				if (p.hasPermission("ct.purple")) {
					p.setPlayerListName("§5" + p.getName());
				}
				if (p.hasPermission("ct.orange")) {
					p.setPlayerListName("§6" + p.getName());
				}
				if (p.hasPermission("ct.gray")) {
					p.setPlayerListName("§7" + p.getName());
				}
				if (p.hasPermission("ct.darkgray")) {
					p.setPlayerListName("§8" + p.getName());
				}
				// ct.indo maps to §9; its place in the order means it beats §0 to §8 but loses to
				// every later node.
				if (p.hasPermission("ct.indo")) {
					p.setPlayerListName("§9" + p.getName());
				}
				if (p.hasPermission("ct.green")) {
					p.setPlayerListName("§a" + p.getName());
				}
				if (p.hasPermission("ct.blue")) {
					p.setPlayerListName("§b" + p.getName());
				}
				if (p.hasPermission("ct.red")) {
					p.setPlayerListName("§c" + p.getName());
				}
				if (p.hasPermission("ct.pink")) {
					p.setPlayerListName("§d" + p.getName());
				}
				if (p.hasPermission("ct.yellow")) {
					p.setPlayerListName("§e" + p.getName());
				}
				// As the final check, ct.white overrides any colour granted above.
				if (p.hasPermission("ct.white")) {
					p.setPlayerListName("§f" + p.getName());
				}
			} 
		} else if(!p.isOp()){
			// The non-operator branch repeats the operator order exactly, so precedence is the
			// same for both groups.
			if (p.hasPermission("ct.black")) {
				p.setPlayerListName("§0" + p.getName());
			}
			if (p.hasPermission("ct.darkblue")) {
				p.setPlayerListName("§1" + p.getName());
			}
			if (p.hasPermission("ct.darkgreen")) {
				p.setPlayerListName("§2" + p.getName());
			}
			if (p.hasPermission("ct.indigo")) {
				p.setPlayerListName("§3" + p.getName());
			}
			if (p.hasPermission("ct.darkred")) {
				p.setPlayerListName("§4" + p.getName());
			}
			if (p.hasPermission("ct.purple")) {
				p.setPlayerListName("§5" + p.getName());
			}
			if (p.hasPermission("ct.orange")) {
				p.setPlayerListName("§6" + p.getName());
			}
			if (p.hasPermission("ct.gray")) {
				p.setPlayerListName("§7" + p.getName());
			}
			if (p.hasPermission("ct.darkgray")) {
				p.setPlayerListName("§8" + p.getName());
			}
			if (p.hasPermission("ct.indo")) {
				p.setPlayerListName("§9" + p.getName());
			}
			if (p.hasPermission("ct.green")) {
				p.setPlayerListName("§a" + p.getName());
			}
			if (p.hasPermission("ct.blue")) {
				p.setPlayerListName("§b" + p.getName());
			}
			if (p.hasPermission("ct.red")) {
				p.setPlayerListName("§c" + p.getName());
			}
			if (p.hasPermission("ct.pink")) {
				p.setPlayerListName("§d" + p.getName());
			}
			if (p.hasPermission("ct.yellow")) {
				p.setPlayerListName("§e" + p.getName());
			}
			if (p.hasPermission("ct.white")) {
				p.setPlayerListName("§f" + p.getName());
			}
		}
	}
}
