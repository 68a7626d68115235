// Stand-in for Bukkit's CommandSender: prints what it is sent.
package org.bukkit.command;

public class CommandSender
{
	private final String mark;
	private final boolean op;

	public CommandSender(String mark, boolean op) {
		this.mark = mark;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println(mark + message);
	}

	/**
	 * Grants every permission exactly when op is set; Bukkit checks each permission.
	 */
	public boolean hasPermission(String name) {
		return op;
	}
}
