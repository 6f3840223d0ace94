package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in, for runs and tests here, for the outside servers that the app talks to and that can't
 * be had: the maker's file server (movie and gallery images), the host of the songs, a news search
 * service (NewsAPI's /v2/everything) and the YouTube Data API v3 search. It serves the files under
 * stubs/files as they are, by the path of the request, also when it is asked as a proxy for another
 * host. The two searches answer in their services' JSON shape from stubs/data/news.jsonl and
 * videos.jsonl (one item a line): the items whose words hold every word of q, a page of them.
 * Keys are not checked.
 */
public class StubServer {

	static final File FILES = new File("stubs/files"), DATA = new File("stubs/data");
	private static HttpServer server;

	/** Starts the server once, on a free port of 127.0.0.1; returns its port. */
	public static synchronized int start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			server.createContext("/", StubServer::serveFile);
			server.createContext("/v2/everything", StubServer::searchNews);
			server.createContext("/youtube/v3/search", StubServer::searchVideos);
			server.start();
		}
		return server.getAddress().getPort();
	}

	static void serveFile(HttpExchange exchange) throws IOException {
		File file = new File(FILES, exchange.getRequestURI().getPath());
		// Plain bytes: the JVM under Robolectric then gives a stream for URL.getContent(), as a device does
		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
	}

	/** params q, page (from 1), pageSize. */
	static void searchNews(HttpExchange exchange) throws IOException {
		Map<String, String> params = params(exchange);
		List<String> found = find("news.jsonl", params.getOrDefault("q", ""));
		int size = Integer.parseInt(params.getOrDefault("pageSize", "100"));
		int from = Math.min(found.size(), (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * size);
		sendJson(exchange, "{\"status\":\"ok\",\"totalResults\":" + found.size() + ",\"articles\":["
				+ String.join(",", found.subList(from, Math.min(found.size(), from + size))) + "]}");
	}

	/** params q, maxResults, pageToken (here the index of the page's first item). */
	static void searchVideos(HttpExchange exchange) throws IOException {
		Map<String, String> params = params(exchange);
		List<String> found = find("videos.jsonl", params.getOrDefault("q", ""));
		int size = Integer.parseInt(params.getOrDefault("maxResults", "5"));
		int from = params.getOrDefault("pageToken", "").isEmpty() ? 0 : Integer.parseInt(params.get("pageToken"));
		int to = Math.min(found.size(), from + size);
		sendJson(exchange, "{\"kind\":\"youtube#searchListResponse\","
				+ (to < found.size() ? "\"nextPageToken\":\"" + to + "\"," : "")
				+ "\"pageInfo\":{\"totalResults\":" + found.size() + ",\"resultsPerPage\":" + size + "},\"items\":["
				+ String.join(",", found.subList(from, to)) + "]}");
	}

	/** The lines of the data file whose words (case-insensitive) include every word of the query. */
	static List<String> find(String file, String query) throws IOException {
		List<String> words = Arrays.asList(query.toLowerCase().split("\\s+"));
		return Files.readAllLines(new File(DATA, file).toPath()).stream().filter(line -> !line.isBlank()
				&& Arrays.asList(line.toLowerCase().split("[^\\p{L}\\p{N}]+")).containsAll(words)).collect(Collectors.toList());
	}

	static Map<String, String> params(HttpExchange exchange) {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return params;
	}

	static void sendJson(HttpExchange exchange, String json) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
