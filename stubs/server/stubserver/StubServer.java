package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in, for runs and tests here, for the outside servers that the app talks to and that can't
 * be had: the maker's file server (movie and gallery images) and the host of the songs. It serves
 * the files under stubs/files as they are, by the path of the request, also when it is asked as a
 * proxy for another host.
 */
public class StubServer {

	static final File FILES = new File("stubs/files");
	private static HttpServer server;

	/** Starts the server once, on a free port of 127.0.0.1; returns its port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", StubServer::serveFile);
			server.start();
		}
		return server.getAddress().getPort();
	}

	static void serveFile(HttpExchange exchange) throws IOException {
		File file = new File(FILES, exchange.getRequestURI().getPath());
		send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
