/*
 * Handles the chathook command by its first argument: no argument sends the configured usage text,
 * "help" and "info" print fixed colored lines, and "reload" re-runs Configuration.setup for
 * senders holding chathook.reload. Replies come from the messageConfig and config strings that
 * Configuration loads, so setup must have run before the first command. Its log and
 * translateColorCode helpers mirror those in ChatHook but compare against this class's cached
 * plugin instance.
 */
package me.lorlemex.chathook.commands;

import java.io.IOException;

import me.lorlemex.chathook.ChatHook;
import me.lorlemex.chathook.utills.Configuration;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.plugin.Plugin;

public class ChatHookCommand implements CommandExecutor
{
	/**
	 * Resolved when the class is first loaded, which happens as onEnable constructs the executor,
	 * so it holds the same instance ChatHook stores.
	 */
	private static ChatHook plugin = ChatHook.getPlugin(ChatHook.class);
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        if (args.length == 0) {
            // The "<cmd>" placeholder in the configured usage text becomes "chathook help", e.g.
            // "Use /<cmd>" turns into "Use /chathook help".
            sender.sendMessage(Configuration.getConfString(plugin, "usage").replaceAll("<cmd>", "chathook help"));
            return true;
        }
        
        else if (args[0].equalsIgnoreCase("help")) {
            // Lines are printed only when the "help" entry is EN-US or EN, ignoring case; both
            // values give the same English text and any other value prints nothing.
            if (Configuration.messageConfig.getString("help").equalsIgnoreCase("EN-US")) {
                sender.sendMessage(" ");
                sender.sendMessage("§eChatHook §bcoded with §c<3§b by exampledev");
                sender.sendMessage(" ");
                sender.sendMessage("§e/chathook help §3- §bShows the list of command");
                sender.sendMessage("§e/chathook reload §3- §bReloads the config");
                sender.sendMessage("§e/chathook info §3- §bInformation about this plugin");
                sender.sendMessage(" ");
            }
            else if (Configuration.messageConfig.getString("help").equalsIgnoreCase("EN")) {
                sender.sendMessage(" ");
                sender.sendMessage("§eChatHook §bcoded with §c<3§b by exampledev");
                sender.sendMessage(" ");
                sender.sendMessage("§e/chathook help §3- §bShows the list of command");
                sender.sendMessage("§e/chathook reload §3- §bReloads the config");
                sender.sendMessage("§e/chathook info §3- §bInformation about this plugin");
                sender.sendMessage(" ");
            }
            return true;
        }
        
        else if (args[0].equalsIgnoreCase("info")) {
            // Same rule as help, keyed on the "info" entry.
            if (Configuration.messageConfig.getString("info").equalsIgnoreCase("EN-US")) {
            	sender.sendMessage(" ");
            	sender.sendMessage("§eChatHook §bversion §c1.0.0.0-SNAPSHOT");
            	sender.sendMessage("§eAuthor: §cexampledev");
                sender.sendMessage(" ");
            }
            else if (Configuration.messageConfig.getString("info").equalsIgnoreCase("EN")) {
            	sender.sendMessage(" ");
            	sender.sendMessage("§eChatHook §bversion §c1.0.0.0-SNAPSHOT");
            	sender.sendMessage("§eAuthor: §cexampledev");
                sender.sendMessage(" ");
            }
            return true;
        }
        
        else if (args[0].equalsIgnoreCase("reload")) {
        	// Without chathook.reload the sender gets the configured no-permission text and
        	// nothing is reloaded.
        	if (!sender.hasPermission("chathook.reload")){
                sender.sendMessage(Configuration.getConfString(plugin, "no-permission"));
                return true;
            }
            try {
        		Configuration.setup(plugin);
        		sender.sendMessage(Configuration.getConfString(plugin, "config-reloaded"));
        	}
        	catch (IOException | InvalidConfigurationException e) {
        		log(plugin, "&c[ChatHook]&a There is an error while trying to load the configuration files, DM me on " + ChatHook.downloadedFrom + " if this issue still persists.");
            	e.printStackTrace();
    		}

        	return true;
        }
        // Unknown subcommands are ignored; returning true keeps the server from printing the
        // command's usage line.
        return true;
	}
    
  public static void log(Plugin plugin, String s) {
		if (plugin != ChatHookCommand.plugin)
			return;
		if (s == null)
			throw new NullPointerException("Logging message cannot be null.");
		ChatHook.console.sendMessage(translateColorCode(ChatHookCommand.plugin, s));
	}
	
	public static String translateColorCode(Plugin plugin, String s) {
		if (plugin != ChatHook.getPlugin(ChatHook.class))
			return s;
		if (s == null)
			return "";
		return ChatColor.translateAlternateColorCodes('&', s);
	} 
}
