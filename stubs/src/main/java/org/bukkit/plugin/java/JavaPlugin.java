// Stand-in for the Bukkit API: the base of a plugin, which the server creates and then hands itself
// and the commands that plugin.yml declares.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin implements CommandExecutor {
	private Server server;
	private Map<String, Command> commands;

	public final void init(Server server, Map<String, Command> commands) {
		this.server = server;
		this.commands = commands;
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
