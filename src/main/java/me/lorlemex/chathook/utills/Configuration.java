/*
 * Loads config.yml and messages.yml from the plugin's data folder into two shared static YAML
 * objects, first copying the bundled default of any missing file; setup must run before
 * getConfString, which colour-translates one message from messages.yml.
 */
package me.lorlemex.chathook.utills;

import java.io.File;
import java.io.IOException;

import me.lorlemex.chathook.ChatHook;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration
{
	public static YamlConfiguration config;
	public static YamlConfiguration messageConfig;

	public static void setup(ChatHook plugin) throws IOException, InvalidConfigurationException {
		config = load(plugin, "config.yml");
		// If this load fails, config already holds the new file while messageConfig keeps its old
		// value.
		messageConfig = load(plugin, "messages.yml");
	}

	private static YamlConfiguration load(ChatHook plugin, String name) throws IOException, InvalidConfigurationException {
		File file = new File(plugin.getDataFolder(), name);
		if (!file.exists())
			plugin.saveResource(name, false);
		YamlConfiguration yaml = new YamlConfiguration();
		yaml.load(file);
		return yaml;
	}

	public static String getConfString(ChatHook plugin, String key) {
		return ChatHook.translateColorCode(plugin, messageConfig.getString(key));
	}
}
