// Stand-in for the Bukkit API: a player, with a name, game mode, world and permissions.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final GameMode gameMode;
	private final World world;
	private final Collection<String> permissions;

	public Player(Server server, String name, GameMode gameMode, World world, Collection<String> permissions) {
		this.server = server;
		this.name = name;
		this.gameMode = gameMode;
		this.world = world;
		this.permissions = permissions;
	}

	public Server getServer() {
		return server;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public World getWorld() {
		return world;
	}

	public boolean isOnline() {
		return server.players.contains(this);
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		// Prints to the server's stream with the name in brackets, where Bukkit delivers the text
		// to the player's client.
		server.out.println("[" + name + "] " + message);
	}
}
