// Stand-in for Bukkit's Player: offline-mode, no operator.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender
{
	private final String name;

	public Player(String name) {
		super("[to " + name + "] ", false);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public UUID getUniqueId() {
		// Uses the platform charset; Bukkit encodes the name as UTF-8.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}
}
