// Stand-in for Bukkit's Command.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract; these setters live on PluginCommand.
 */
public class Command
{
	public CommandExecutor executor;
	public TabCompleter completer;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}
}
