/*
 * Collects content, username and avatar URL into a JSON body, in any order and with a later call
 * replacing an earlier value, then execute POSTs that body to the webhook URL.
 */
package me.lorlemex.chathook.utills;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.gson.JsonObject;

public class DiscordWebhook
{
	private final String url;
	private final JsonObject json = new JsonObject();

	public DiscordWebhook(String url) {
		this.url = url;
	}

	public void setContent(String content) {
		json.addProperty("content", content);
	}

	public void setUsername(String username) {
		json.addProperty("username", username);
	}

	public void setAvatarUrl(String avatarUrl) {
		json.addProperty("avatar_url", avatarUrl);
	}

	public void execute() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		connection.setDoOutput(true);
		try (OutputStream stream = connection.getOutputStream()) {
			stream.write(json.toString().getBytes("UTF-8"));
		}
		// Reading the response completes the request and throws IOException on an HTTP error
		// status.
		connection.getInputStream().close();
	}
}
