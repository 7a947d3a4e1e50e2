/*
 * Each time a player joins, reads that player's game mode once and sends it as a chat message to
 * every online player who holds the GamemodeDetector.see permission.
 */
package me.melnoria.GamemodeDetector;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/*
 * Tells players with the GamemodeDetector.see permission the game mode of each joining player.
 */
public class gdplayerlistener implements Listener{
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent event){
		Player joiner = event.getPlayer();
		Server server = joiner.getServer();
		Player[] players = server.getOnlinePlayers();
		// Read once before the loop, so every recipient gets the same value.
		GameMode gm = joiner.getGameMode();
		for(int z=0;z<players.length;z++){
			if(players[z].hasPermission("GamemodeDetector.see")){
				// The text holds only the mode, such as "GameMode: SURVIVAL", not the joiner's
				// name.
				players[z].sendMessage("GameMode: " + gm);
			}
		}
	}
}
