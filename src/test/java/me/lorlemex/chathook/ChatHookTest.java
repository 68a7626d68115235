/*
 * Drives the plugin end to end through the stub server: each run dispatches console or player
 * lines and returns, then clears, what they printed to the redirected standard output. One server
 * and data folder serve the whole class, so tests share state and restore any config file they
 * change.
 */
package me.lorlemex.chathook;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.junit.*;

import discord.Discord;

public class ChatHookTest implements Listener
{
	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static File folder;
	static Server server;
	static String banner;

	@BeforeClass
	public static void enable() throws Exception {
		File root = Files.createTempDirectory("chathook").toFile();
		folder = new File(root, "plugins/ChatHook");
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server(root);
		banner = run();
	}

	static String run(String... lines) throws Exception {
		for (String line : lines)
			server.dispatch(line);
		String printed = out.toString("UTF-8");
		out.reset();
		return printed;
	}

	static String reloadWith(String name, String text) throws Exception {
		File file = new File(folder, name);
		file.delete();
		if (text != null)
			Files.write(file.toPath(), text.getBytes("UTF-8"));
		return run("/chathook reload");
	}

	@Test
	public void enableWritesDefaultsAndPrintsBanner() {
		// Expects config.yml and messages.yml, copied by Configuration into the empty folder.
		assertEquals(2, folder.list().length);
		assertTrue(banner.contains("exampledev has been enabled!"));
	}

	@Test
	public void commandsPrintUsageHelpAndInfo() throws Exception {
		assertTrue(run("/chathook").contains("/chathook help"));
		assertTrue(run("/chathook help").contains("§bReloads the config"));
		assertTrue(run("/chathook info").contains("SNAPSHOT\n§eAuthor: §cexampledev"));
	}

	@Test
	public void reloadNeedsPermissionAndReadsFilesAfresh() throws Exception {
		// Steve is a stub player without permissions, so the refusal is prefixed for him.
		assertEquals("[to Steve] §cYou don't have permission.\n", run("Steve: /chathook reload"));
		assertEquals("§aEdited\n", reloadWith("messages.yml", "config-reloaded: '&aEdited'"));
		reloadWith("messages.yml", null);
		// "[" is not valid YAML, so loading config.yml fails.
		assertTrue(reloadWith("config.yml", "[").contains("load the configuration files"));
		reloadWith("config.yml", null);
	}

	@Test
	public void tabCompletesFirstArgument() throws Exception {
		// "r" matches only reload; the trailing space yields an empty first argument that matches
		// all three; a second argument yields none.
		assertEquals("[reload]\n[help, reload, info]\n[]\n", run("tab /chathook r", "tab /chathook ", "tab /chathook help x"));
	}

	@Test
	public void chatReachesDiscordOrLogsBadUrl() throws Exception {
		assertTrue(run("Steve: hi").contains("send the webhook"));
		// Starts the stub webhook, which prints each posted body into the captured output.
		Discord.main(new String[] {"28465"});
		reloadWith("config.yml", "webhook-url: http://localhost:28465/\nskin-url: a/%uuid%\nsmart-filter: true\nremove-at-everyone-at-here: true");
		// The avatar URL is skin-url with %uuid% replaced by Steve's offline-mode UUID.
		assertEquals("{\"content\":\"\\\\*\\\\*hi\\\\*\\\\* \\\\\",\"username\":\"Steve\",\"avatar_url\":\"a/5627dd98-e6be-3c21-b8a8-e92344183641\"}\n", run("Steve: **hi** @everyone"));
		server.registerEvents(this, null);
		// Once mute cancels the chat event, nothing is posted or printed.
		assertEquals("", run("Steve: hi"));
	}

	@EventHandler(priority = EventPriority.NORMAL)
	public void mute(org.bukkit.event.player.AsyncPlayerChatEvent e) {
		e.setCancelled(true);
	}
}
