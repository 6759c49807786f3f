/*
 * The server stand-in: a small working replacement for the site's server, which can't be had.
 * A plain com.sun.net.httpserver server on 127.0.0.1 that keeps its state in memory, seeded from
 * data.json beside this file, and answers the app's calls with JSON as the app's result classes
 * parse it. Each area of the app registers its own endpoints (Core, ...).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Server {
	/** A file endpoint: answers the path under its prefix with the file's bytes, or null when there is none. */
	public interface FileEndpoint {
		byte[] answer(String name) throws Exception;
	}

	/** One endpoint: answers a request's parameters with a JSON object. */
	public interface Endpoint {
		JSONObject answer(Map<String, String> params) throws JSONException;
	}

	private static Server running;
	/** The state: the data file's content, changed as the requests come; kept across a stop. */
	private static JSONObject state;
	private final HttpServer http;
	private final HashMap<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private final HashMap<String, FileEndpoint> files = new HashMap<String, FileEndpoint>();
	private final HashMap<String, String> fileTypes = new HashMap<String, String>();
	public final JSONObject data;

	private Server(int port) throws IOException, JSONException {
		if (state == null) {
			state = new JSONObject(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8));
		}
		data = state;
		Core.register(this);
		Account.register(this);
		Lists.register(this);
		Content.register(this);
		Notices.register(this);
		Module.register(this);
		Forms.register(this);
		Addresses.register(this);
		Detail.register(this);
		HtmlMode.register(this);
		Share.register(this);
		Shake.register(this);
		Shop.register(this);
		ShopUser.register(this);
		AfterSale.register(this);
		Orders.register(this);
		Social.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	private static File dataFile() {
		File file = new File("stubs/server/data.json");
		return file.exists() ? file : new File(System.getProperty("user.dir"), "../stubs/server/data.json");
	}

	/** Forgets the state: the next start begins from the data file again. */
	public static synchronized void reset() {
		stop();
		state = null;
	}

	/** Starts the server on the port of the app's base URL, with the state it had, or the data file's. */
	public static synchronized Server start(String baseUrl) throws Exception {
		stop();
		running = new Server(Integer.parseInt(baseUrl.substring(baseUrl.lastIndexOf(':') + 1)));
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.http.stop(0);
			running = null;
		}
	}

	public static synchronized Server get() {
		return running;
	}

	/** Serves the files under the folder (e.g. "/media/") with the endpoint, as the given content type. */
	public void onFile(String folder, String type, FileEndpoint endpoint) {
		files.put(folder, endpoint);
		fileTypes.put(folder, type);
	}

	/** Serves the path (without its extension) with the endpoint. */
	public void on(String path, Endpoint endpoint) {
		endpoints.put(path.toLowerCase(), endpoint);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
		if (exchange.getRequestMethod().equals("POST")) {
			params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
		}
		params.put("Host", exchange.getRequestHeaders().getFirst("Host"));
		System.out.println("[server] " + exchange.getRequestMethod() + " " + path + " " + params);
		byte[] body;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			String folder = path.substring(0, path.indexOf('/', 1) + 1);
			if (path.startsWith("/img/")) {
				body = Images.png(path);
				type = "image/png";
			} else if (files.containsKey(folder)) {
				body = files.get(folder).answer(path.substring(folder.length()));
				type = fileTypes.get(folder);
				if (body == null) {
					code = 404;
					body = ("no such file: " + path).getBytes(StandardCharsets.UTF_8);
				}
			} else if (path.startsWith("/html/Page")) {
				body = HtmlMode.page(this, params);
				type = "text/html; charset=utf-8";
			} else {
				String key = path.contains(".") ? path.substring(0, path.lastIndexOf('.')) : path;
				Endpoint endpoint = endpoints.get(key.toLowerCase());
				if (endpoint == null) {
					code = 404;
					body = ("no such page: " + path).getBytes(StandardCharsets.UTF_8);
				} else {
					synchronized (this) {
						body = endpoint.answer(params).toString().getBytes(StandardCharsets.UTF_8);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static Map<String, String> parse(String query) {
		HashMap<String, String> params = new HashMap<String, String>();
		if (query == null) {
			return params;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	/** A successful answer. */
	public static JSONObject ok() throws JSONException {
		return answer(true, "");
	}

	/** An answer with its StatusInfo. */
	public static JSONObject answer(boolean success, String message) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
	}

	/** The user whose login string the request carries, or null. */
	public JSONObject user(Map<String, String> params) throws JSONException {
		JSONArray users = data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			if (user.getString("LoginStr").equals(params.get("LoginStr")) && !user.getString("LoginStr").equals("")) {
				return user;
			}
		}
		return null;
	}
}
