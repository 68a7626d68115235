// Stand-in for Bukkit's console, which has every permission.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender
{
	public ConsoleCommandSender() {
		super("", true);
	}
}
