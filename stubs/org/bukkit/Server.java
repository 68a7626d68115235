// Stand-in for a Bukkit server: enables the plugin that plugin.yml names, then runs console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Server(File root) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) name, new Command());
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(root, "plugins/" + description.get("name"));
		plugin.onEnable();
	}

	/**
	 * Returns the server itself; in Bukkit this is a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Ignores the plugin, so null is accepted; Bukkit's plugin manager rejects a plugin that is
	 * not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	public void dispatch(String line) throws Exception {
		CommandSender sender = Bukkit.getConsoleSender();
		boolean tab = line.startsWith("tab ");
		if (tab)
			line = line.substring(4);
		else if (line.matches("\\w+: .*")) {
			Player player = new Player(line.substring(0, line.indexOf(':')));
			line = line.substring(player.getName().length() + 2);
			if (!line.startsWith("/")) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
				for (EventPriority priority : EventPriority.values())
					for (Listener listener : listeners)
						for (Method method : listener.getClass().getMethods())
							if (method.isAnnotationPresent(EventHandler.class) && method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event))
								method.invoke(listener, event);
				return;
			}
			sender = player;
		}
		String[] words = line.substring(1).split(" ", -1);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		Command command = commands.get(words[0]);
		if (command == null)
			sender.sendMessage("Unknown command.");
		else if (tab)
			System.out.println(command.completer.onTabComplete(sender, command, words[0], args));
		else
			command.executor.onCommand(sender, command, words[0], args);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.dispatch(in.nextLine());
	}
}
