// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin
{
	private static JavaPlugin loaded;
	public Server server;
	public File dataFolder;

	public JavaPlugin() {
		loaded = this;
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(loaded);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.commands.get(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void saveResource(String path, boolean replace) throws IOException {
		dataFolder.mkdirs();
		// Ignores replace and fails on an existing file; Bukkit then just logs a warning.
		Files.copy(getClass().getResourceAsStream("/" + path), new File(dataFolder, path).toPath());
	}
}
