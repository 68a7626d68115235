// Stand-in for Bukkit.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;

public final class Bukkit
{
	public static ConsoleCommandSender getConsoleSender() {
		// A new sender each call; Bukkit returns one server console.
		return new ConsoleCommandSender();
	}
}
