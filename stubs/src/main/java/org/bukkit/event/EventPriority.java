// Stand-in for the Bukkit API: the order in which handlers receive an event.
package org.bukkit.event;

public enum EventPriority {
	NORMAL
}
