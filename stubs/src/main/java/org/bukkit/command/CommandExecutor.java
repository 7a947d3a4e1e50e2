// Stand-in for the Bukkit API: what runs a command; answers false to have its usage shown.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
