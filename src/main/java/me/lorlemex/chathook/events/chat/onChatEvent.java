/*
 * Forwards each player chat message that is not cancelled to a Discord webhook, using the message
 * as content, the player's display or plain name as username and a per-player avatar URL built
 * from config. Settings are read from Configuration.config on every message, so a reload takes
 * effect for the next message without re-registering the listener.
 */
package me.lorlemex.chathook.events.chat;

import java.io.IOException;

import me.lorlemex.chathook.ChatHook;
import me.lorlemex.chathook.utills.Configuration;
import me.lorlemex.chathook.utills.DiscordWebhook;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class onChatEvent implements Listener 
{
	/**
	 * MONITOR runs after other handlers, so a cancellation by any of them is seen by the check
	 * below and the message is not forwarded.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onChat(AsyncPlayerChatEvent e) {
		
		if (e.isCancelled()) return;
			
		DiscordWebhook webhook;

		final String message = e.getMessage();
		// Every "%uuid%" in skin-url is replaced with the player's UUID, e.g. a skin-url of just
		// "%uuid%" yields the bare UUID string.
		final String avatarURL = Configuration.config.getString("skin-url").replaceAll("%uuid%", e.getPlayer().getUniqueId().toString());
		final String webhookURL = Configuration.config.getString("webhook-url");

		webhook = new DiscordWebhook(webhookURL);
		webhook.setContent(escape(message));

		if (Configuration.config.getBoolean("use-displayname")) {
			webhook.setUsername(e.getPlayer().getDisplayName());
		} else {
			webhook.setUsername(e.getPlayer().getName());
		}
		
		webhook.setAvatarUrl(avatarURL);
		try {
			webhook.execute();
		} 
		catch (IOException ex) {
			ChatHook.log(ChatHook.getPlugin(ChatHook.class), "&c[ChatHook]&a There is an error while trying to send the webhook, make sure you've put the valid webhook url in config.yml.");
			ex.printStackTrace();
		}
	}
	
	public String escape(String str) {
		if (Configuration.config.getBoolean("smart-filter")) {
			String[] replaces = {"\\*", "~", "`", ":", "<", ">", "@", "!", "#", "&", "/"};
			String[] replaceWith = {"\\\\*", "\\\\~", "\\\\`", "\\\\:", "\\\\<", "\\\\>", "\\\\@", "\\\\!", "\\\\#", "\\\\&", "\\\\/"};
			
	        str = str.replaceAll(replaces[1], replaceWith[1]);
	        str = str.replaceAll(replaces[2], replaceWith[2]);
	        str = str.replaceAll(replaces[3], replaceWith[3]);
	        str = str.replaceAll(replaces[4], replaceWith[4]);
	        str = str.replaceAll(replaces[5], replaceWith[5]);
	        str = str.replaceAll(replaces[6], replaceWith[6]);
	        str = str.replaceAll(replaces[7], replaceWith[7]);
	        str = str.replaceAll(replaces[8], replaceWith[8]);
	        str = str.replaceAll(replaces[9], replaceWith[9]);
	        str = str.replaceAll(replaces[10], replaceWith[10]);
	        str = str.replaceAll(replaces[0], replaceWith[0]);
		}
		
        // Mention removal runs on the already escaped text.
        if (Configuration.config.getBoolean("remove-at-everyone-at-here")) {
        	str = str.replaceAll("@everyone", "");
        	str = str.replaceAll("@here", "");
        }
        
        return str;
    }
}
