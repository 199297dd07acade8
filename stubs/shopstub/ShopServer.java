/*
 * The shop server stand-in: not part of the app. The shop's real back end can't be had, so this
 * small working replacement serves the paths the app calls, on the JDK's HTTP server, for the
 * tests and the start command. Its state lives in memory, seeded from stubs/shop-data.json; each
 * area's paths are in the classes beside this one.
 */
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {

	/** One request: its method, path (without the leading slash), query, JSON body and caller. */
	public static class Request {
		public final String method;
		public final String path;
		public final Map<String, String> query;
		public final JsonObject body;
		public final String remoteAddress;

		Request(String method, String path, Map<String, String> query, JsonObject body, String remoteAddress) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.body = body;
			this.remoteAddress = remoteAddress;
		}

		/** A body field as text, "" when missing or null. */
		public String get(String key) {
			JsonElement value = body.get(key);
			return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
		}
	}

	/** Answers a request: a JsonObject is sent as JSON, anything else as HTML text. */
	public interface Handler {
		Object handle(Request request);
	}

	public static final String DATA_FILE = "stubs/shop-data.json";

	/** The shop's state: users, catalogue, carts, orders, wallets, pages... */
	public JsonObject data;

	private final Map<String, Handler> paths = new HashMap<>();
	private final HttpServer server;
	private int nextId = 1000;

	private ShopServer() throws IOException {
		reset();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::serve);
		Accounts.register(this);
		Addresses.register(this);
		Catalogue.register(this);
		Cart.register(this);
		Orders.register(this);
		Wallet.register(this);
		Pages.register(this);
		server.start();
	}

	/** Starts a stand-in on a free loopback port. */
	public static ShopServer start() throws IOException {
		return new ShopServer();
	}

	/** Seeds the state anew from the data file. */
	public synchronized void reset() throws IOException {
		try (Reader reader = Files.newBufferedReader(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	public void on(String path, Handler handler) {
		paths.put(path, handler);
	}

	/** A new id, unique in this run. */
	public synchronized String newId() {
		return String.valueOf(++nextId);
	}

	/** {"data": {"status": status, "msg": msg}}: add more fields to data(reply). */
	public static JsonObject reply(String status, String msg) {
		JsonObject data = new JsonObject();
		data.addProperty("status", status);
		data.addProperty("msg", msg);
		JsonObject reply = new JsonObject();
		reply.add("data", data);
		return reply;
	}

	public static JsonObject data(JsonObject reply) {
		return reply.getAsJsonObject("data");
	}

	/** The user whose id or email is given, or null. */
	public JsonObject user(String idOrEmail) {
		for (JsonElement element : data.getAsJsonArray("users")) {
			JsonObject user = element.getAsJsonObject();
			if (user.get("qes_app_user_id").getAsString().equals(idOrEmail)
					|| user.get("email").getAsString().equalsIgnoreCase(idOrEmail)) {
				return user;
			}
		}
		return null;
	}

	private void serve(HttpExchange exchange) throws IOException {
		byte[] answer;
		String type = "application/json; charset=utf-8";
		int code = 200;
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			Map<String, String> query = new HashMap<>();
			String rawQuery = exchange.getRequestURI().getRawQuery();
			if (rawQuery != null) {
				for (String pair : rawQuery.split("&")) {
					String[] kv = pair.split("=", 2);
					query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
			}
			JsonObject body = new JsonObject();
			try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
				JsonElement parsed = JsonParser.parseReader(reader);
				if (parsed.isJsonObject()) {
					body = parsed.getAsJsonObject();
				}
			} catch (RuntimeException notJson) {
				// an empty or non-JSON body stays {}
			}
			Handler handler = paths.get(path);
			Object result;
			if (handler == null) {
				code = 404;
				result = reply("0", "No such path: " + path);
			} else {
				synchronized (this) {
					result = handler.handle(new Request(exchange.getRequestMethod(), path, query, body,
							exchange.getRemoteAddress().getAddress().getHostAddress()));
				}
			}
			if (result instanceof JsonElement) {
				answer = new Gson().toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
			} else {
				type = "text/html; charset=utf-8";
				answer = String.valueOf(result).getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			code = 500;
			answer = reply("0", "Stand-in error: " + e).toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, answer.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(answer);
		}
	}
}
