/*
 * Offers completions only for the first argument: each of help, reload and info that starts with
 * the typed text, compared in lower case; any other argument count gets an empty list.
 */
package me.lorlemex.chathook.events.chat;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabCompleteHelper implements TabCompleter
{
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> completions = new ArrayList<>();
		if (args.length == 1)
			for (String subcommand : new String[] {"help", "reload", "info"})
				if (subcommand.startsWith(args[0].toLowerCase()))
					completions.add(subcommand);
		return completions;
	}
}
