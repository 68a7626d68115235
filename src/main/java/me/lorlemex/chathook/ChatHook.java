/*
 * Bootstraps the plugin: on enable it stores its own instance and the console sender in static
 * fields, prints a startup banner, loads configuration, then registers the chathook command
 * executor, its tab completer and the chat listener. The static log and color-translation helpers
 * are used by other classes and depend on those fields being set first.
 */
package me.lorlemex.chathook;

import java.io.IOException;

import me.lorlemex.chathook.commands.ChatHookCommand;
import me.lorlemex.chathook.events.chat.TabCompleteHelper;
import me.lorlemex.chathook.events.chat.onChatEvent;
import me.lorlemex.chathook.utills.Configuration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChatHook extends JavaPlugin 
{
	public static ConsoleCommandSender console;
	private static ChatHook plugin;
    public static String downloadedFrom = "SpigotMC.org";
    
	@Override
    public void onEnable() 
    {
		// Must be set before any log call, since log drops messages from any plugin instance other
		// than this one.
		plugin = ChatHook.getPlugin(ChatHook.class);
		console = Bukkit.getConsoleSender();
		
		log(this, "&c[ChatHook]&a ");
		log(this, "&c[ChatHook]&a   &eChatHook&c made by exampledev has been enabled!");
		log(this, "&c[ChatHook]&a ");
		
		// A configuration failure is only reported; the command and listener below are still
		// registered.
		try {
			Configuration.setup(this);
		}
		catch (IOException | InvalidConfigurationException e) {
			log(this, "&c[ChatHook]&a There is an error while trying to load the configuration files, DM me on " + downloadedFrom + " if this issue still persists.");
			e.printStackTrace();
		}
		
		getCommand("chathook").setExecutor(new ChatHookCommand());
		getCommand("chathook").setTabCompleter(new TabCompleteHelper());
		
		getServer().getPluginManager().registerEvents(new onChatEvent(), this);
    }

    @Override
    public void onDisable() 
    {

    }
    
    /**
     * Writes to the console after turning '&' codes into colors, e.g. "&aOK" becomes a green "OK";
     * returns silently when given another plugin instance and throws on a null message.
     */
    public static void log(Plugin plugin, String s) {
		if (plugin != ChatHook.plugin)
			return;
		if (s == null)
			throw new NullPointerException("Logging message cannot be null.");
		console.sendMessage(translateColorCode(ChatHook.plugin, s));
	}
	
	public static String translateColorCode(Plugin plugin, String s) {
		if (plugin != ChatHook.getPlugin(ChatHook.class))
			return s;
		if (s == null)
			return "";
		return ChatColor.translateAlternateColorCodes('&', s);
	}
}
