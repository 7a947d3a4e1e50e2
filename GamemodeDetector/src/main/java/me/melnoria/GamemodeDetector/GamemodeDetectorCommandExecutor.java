/*
 * Passes Bukkit command handling to the plugin, so commands registered with this executor are
 * answered by the plugin's own onCommand method.
 */
package me.melnoria.GamemodeDetector;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class GamemodeDetectorCommandExecutor implements CommandExecutor {
	private GamemodeDetector plugin;
	public GamemodeDetectorCommandExecutor(GamemodeDetector plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		// The plugin's return value goes straight back to Bukkit, which shows the command's usage
		// message on false.
		return plugin.onCommand(sender, command, label, args);
	}

}
