// Stand-in for a Discord webhook: prints each JSON body posted to it, answers 204.
package discord;

import java.io.IOException;
import java.net.*;
import java.util.Scanner;

import com.sun.net.httpserver.HttpServer;

public class Discord
{
	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			System.out.println(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
	}
}
