/*
 * The shop server stand-in (not part of the app): its cart and checkout paths. A cart per user,
 * shopping lists that add their products to it, delivery days and slots counted from today, and
 * cash on delivery with a one-time code (the stand-in's "SMS" is a line on standard output).
 */
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

class Cart {

	private static final Random RANDOM = new Random();

	static void register(ShopServer shop) {
		shop.on("GetAllCartWebservice", request -> {
			JsonObject user = user(shop, request.get("user_id"), request.get("email"));
			return user == null ? ShopServer.reply("0", "No such user") : cart(shop, user, "Your cart");
		});

		shop.on("UpdateCartWebservice", request -> {
			JsonObject user = user(shop, request.get("user_id"), request.get("email"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonObject lines = lines(shop, user);
			JsonArray products = request.body.has("products") && request.body.get("products").isJsonArray()
					? request.body.getAsJsonArray("products") : new JsonArray();
			for (JsonElement element : products) {
				String productId = text(element.getAsJsonObject(), "product_id");
				if (!catalogue(shop).has(productId)) {
					return ShopServer.reply("0", "No such product: " + productId);
				}
			}
			for (JsonElement element : products) {
				JsonObject item = element.getAsJsonObject();
				String productId = text(item, "product_id");
				int qty = number(text(item, "qty"));
				if (qty > 0) {
					lines.addProperty(productId, qty);
				} else {
					lines.remove(productId);
				}
			}
			return cart(shop, user, "Cart updated");
		});

		shop.on("Save_IndentList_Service", request -> {
			JsonObject user = shop.user(request.get("app_customer_id"));
			String name = request.get("list_name").trim();
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonObject lists = area(shop, "lists", user);
			String listId = request.get("list_id");
			if (listId.isEmpty() || listId.equals("0")) {
				if (name.isEmpty()) {
					return ShopServer.reply("0", "A list needs a name");
				}
				listId = shop.newId();
				lists.add(listId, new JsonObject());
			} else if (!lists.has(listId)) {
				return ShopServer.reply("0", "No such list: " + listId);
			}
			JsonObject list = lists.getAsJsonObject(listId);
			if (!name.isEmpty()) {
				list.addProperty("list_name", name);
			}
			if ("1".equals(request.get("is_default"))) {
				for (Map.Entry<String, JsonElement> other : lists.entrySet()) {
					other.getValue().getAsJsonObject().addProperty("is_default", "0");
				}
			}
			list.addProperty("is_default", "1".equals(request.get("is_default")) ? "1" : "0");
			return ShopServer.reply("1", "List " + list.get("list_name").getAsString() + " saved as " + listId);
		});

		shop.on("AllIndentProductAddToCart", request -> {
			JsonObject user = shop.user(request.get("customer_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonObject lines = lines(shop, user);
			JsonObject reply;
			if (!area(shop, "lists", user).has(request.get("indent_id"))) {
				reply = ShopServer.reply("0", "No such list: " + request.get("indent_id"));
				ShopServer.data(reply).addProperty("cart_count", String.valueOf(count(lines)));
				return reply;
			}
			JsonArray products = request.body.has("products") && request.body.get("products").isJsonArray()
					? request.body.getAsJsonArray("products") : new JsonArray();
			int added = 0;
			for (JsonElement element : products) {
				JsonObject item = element.getAsJsonObject();
				String productId = text(item, "productid");
				int qty = number(text(item, "qty").isEmpty() ? request.get("qty") : text(item, "qty"));
				if (catalogue(shop).has(productId) && qty > 0) {
					lines.addProperty(productId, (lines.has(productId) ? lines.get(productId).getAsInt() : 0) + qty);
					added++;
				}
			}
			reply = added == 0 ? ShopServer.reply("0", "Nothing to add to the cart")
					: ShopServer.reply("1", added + " products of the list added to your cart");
			ShopServer.data(reply).addProperty("cart_count", String.valueOf(count(lines)));
			return reply;
		});

		shop.on("GetAllDeliverySlot", request -> {
			JsonObject delivery = cartData(shop).getAsJsonObject("delivery");
			LocalDate today = LocalDate.now();
			LocalDate from = today;
			try {
				LocalDate asked = LocalDate.parse(request.get("delivery_date"));
				from = asked.isAfter(today) ? asked : today;
			} catch (RuntimeException noDate) {
				// no date or not yyyy-MM-dd: from today
			}
			JsonArray days = new JsonArray();
			for (LocalDate day = from; days.size() < delivery.get("days").getAsInt(); day = day.plusDays(1)) {
				String weekday = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
				if (delivery.getAsJsonArray("closed").contains(new JsonPrimitive(weekday))) {
					continue;
				}
				JsonArray slots = new JsonArray();
				for (JsonElement slot : delivery.getAsJsonArray("slots")) {
					// today only the slots that have not started yet
					if (!day.equals(today) || LocalTime.parse(slot.getAsString().substring(0, 5)).isAfter(LocalTime.now())) {
						slots.add(slot);
					}
				}
				if (slots.size() == 0) {
					continue;
				}
				JsonObject entry = new JsonObject();
				entry.addProperty("day_name", weekday);
				entry.addProperty("day_value", day.toString());
				entry.addProperty("display_value", day.format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)));
				entry.add("time_slots", slots);
				days.add(entry);
			}
			JsonObject reply = ShopServer.reply("1", days.size() + " delivery days");
			if (delivery.has("date_time_selection")) {
				ShopServer.data(reply).addProperty("date_time_selection", delivery.get("date_time_selection").getAsString());
			}
			ShopServer.data(reply).add("delivery_slots", days);
			return reply;
		});

		shop.on("FetchCODInfoService", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			String userId = user.get("qes_app_user_id").getAsString();
			if (!cartData(shop).getAsJsonArray("cod_users").contains(new JsonPrimitive(userId))) {
				return ShopServer.reply("0", "Cash on delivery is not available for this account");
			}
			String code = String.format("%04d", RANDOM.nextInt(10000));
			cartData(shop).getAsJsonObject("cod_codes").addProperty(userId, code);
			System.out.println("[shop stand-in] message to " + user.get("telephone").getAsString() + ": your cash-on-delivery code is " + code);
			return ShopServer.reply("1", "Cash on delivery is available: a code was sent to " + user.get("telephone").getAsString());
		});

		shop.on("FetchCODOTPService", request -> {
			JsonObject user = user(shop, request.get("user_id"), request.get("email_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonObject order = Orders.order(shop, request.get("order_id"));
			if (order == null || !Orders.owns(user, order)) {
				return ShopServer.reply("0", "No such order");
			}
			JsonObject codes = cartData(shop).getAsJsonObject("cod_codes");
			String userId = user.get("qes_app_user_id").getAsString();
			if (!codes.has(userId) || !codes.get(userId).getAsString().equals(request.get("otp"))) {
				return ShopServer.reply("0", "Wrong code");
			}
			codes.remove(userId);
			return ShopServer.reply("1", "Cash on delivery confirmed for order " + request.get("order_id"));
		});
	}

	private static JsonObject cartData(ShopServer shop) {
		return shop.data.getAsJsonObject("cart");
	}

	/** The products the cart can hold: id -> name, sku, price. */
	private static JsonObject catalogue(ShopServer shop) {
		return cartData(shop).getAsJsonObject("products");
	}

	/** The user's object in cart.<name> (carts, lists), made when missing. */
	private static JsonObject area(ShopServer shop, String name, JsonObject user) {
		JsonObject all = cartData(shop).getAsJsonObject(name);
		String userId = user.get("qes_app_user_id").getAsString();
		if (!all.has(userId)) {
			all.add(userId, new JsonObject());
		}
		return all.getAsJsonObject(userId);
	}

	/** The user's cart: product id -> quantity. */
	private static JsonObject lines(ShopServer shop, JsonObject user) {
		return area(shop, "carts", user);
	}

	private static JsonObject user(ShopServer shop, String userId, String email) {
		JsonObject user = userId.isEmpty() ? null : shop.user(userId);
		return user != null ? user : email.isEmpty() ? null : shop.user(email);
	}

	private static int count(JsonObject lines) {
		int count = 0;
		for (Map.Entry<String, JsonElement> line : lines.entrySet()) {
			count += line.getValue().getAsInt();
		}
		return count;
	}

	/** {"data": {status 1, msg, cart_count, products: [{product_id, name, sku, price, qty}]}} */
	private static JsonObject cart(ShopServer shop, JsonObject user, String msg) {
		JsonObject lines = lines(shop, user);
		JsonArray products = new JsonArray();
		for (Map.Entry<String, JsonElement> line : lines.entrySet()) {
			JsonObject product = catalogue(shop).getAsJsonObject(line.getKey());
			JsonObject item = new JsonObject();
			item.addProperty("product_id", line.getKey());
			item.addProperty("name", product.get("name").getAsString());
			item.addProperty("sku", product.get("sku").getAsString());
			item.addProperty("price", product.get("price").getAsString());
			item.addProperty("qty", line.getValue().getAsString());
			products.add(item);
		}
		JsonObject reply = ShopServer.reply("1", msg);
		ShopServer.data(reply).addProperty("cart_count", String.valueOf(count(lines)));
		ShopServer.data(reply).add("products", products);
		return reply;
	}

	private static String text(JsonObject object, String key) {
		JsonElement value = object.get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
