/*
 * On each player join, reports that player's game mode and world name to every online player
 * holding either GamemodeDetector permission, and to the server log.
 */
package me.melnoria.GamemodeDetector;

import java.util.logging.Logger;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class gdplayerlistener implements Listener {
	
	Logger log = Logger.getLogger("Minecraft");
	
	@EventHandler(priority=EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event) {
		
		Player player = event.getPlayer();
		String world = player.getWorld().getName();
		Server server = player.getServer();
		GameMode mode = player.getGameMode();
		// Each mode gets its label.
		String gamemode = null;
		// Any mode not matched here leaves gamemode null, which string concatenation prints as
		// "null".
		if(mode.toString().equalsIgnoreCase("CREATIVE")) {
			gamemode = "Creative";
		} else if(mode.toString().equalsIgnoreCase("SURVIVAL")) {
			gamemode = "Survival";
		} else if(mode.toString().equalsIgnoreCase("ADVENTURE")) {
			gamemode = "Adventure";
		}
		for (Player p : server.getOnlinePlayers()) {
	    		// Either permission is enough, and a player holding both still gets one message.
	    		if(p.hasPermission("GamemodeDetector.see") || p.hasPermission("GamemodeDetector.*")) {
					p.sendMessage("GameMode: " + gamemode + " World: " + world);
				}
	    }
		// Logged once per join, whether or not any player received the message.
		log.info("GameMode: " + gamemode + " World: " + world);
	}
}
