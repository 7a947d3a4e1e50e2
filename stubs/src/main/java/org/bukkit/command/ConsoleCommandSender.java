// Stand-in for the Bukkit API: the server console as the sender of a command.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
