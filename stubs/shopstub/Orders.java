/*
 * The shop server stand-in (not part of the app): its orders paths. State: the "orders" object of
 * the data file: "list" (each order with its user, lines, returns and, once asked for, its order
 * code), the tab titles, reasons, policy and payment methods. A reorder adds the order's lines to
 * the user's cart in the cart's state (Cart.java).
 */
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;

class Orders {

	private static final SecureRandom RANDOM = new SecureRandom();

	static void register(ShopServer shop) {
		shop.on("GetAllOrdersWebservice", request -> {
			JsonObject user = shop.user(request.get("qes_app_user_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonArray details = new JsonArray();
			for (JsonElement order : orders(shop).getAsJsonArray("list")) {
				if (owns(user, order.getAsJsonObject())) {
					details.add(view(order.getAsJsonObject()));
				}
			}
			if (details.size() == 0) {
				return ShopServer.reply("0", "You have no orders yet");
			}
			JsonObject reply = ShopServer.reply("1", "Orders: " + details.size());
			ShopServer.data(reply).add("details", details);
			ShopServer.data(reply).add("order_status", orders(shop).get("order_status"));
			return reply;
		});

		shop.on("OrderReasonWebservice", request -> {
			JsonObject reply = ShopServer.reply("1", "Reasons");
			ShopServer.data(reply).add("policy", orders(shop).get("policy"));
			ShopServer.data(reply).add("reason", orders(shop).get("reasons"));
			return reply;
		});

		shop.on("GetOrdersDetailWebservice", request -> {
			JsonObject order = order(shop, request.get("order_id"));
			if (order == null) {
				return ShopServer.reply("0", "No such order");
			}
			JsonObject detail = view(order);
			if (!request.get("product_id").isEmpty()) {
				JsonArray items = new JsonArray();
				for (JsonElement item : detail.getAsJsonArray("items")) {
					if (item.getAsJsonObject().get("product_id").getAsString().equals(request.get("product_id"))) {
						items.add(item);
					}
				}
				if (items.size() == 0) {
					return ShopServer.reply("0", "No such product in order " + order.get("order_number").getAsString());
				}
				detail.add("items", items);
			}
			return withOrder(ShopServer.reply("1", "Order " + order.get("order_number").getAsString()), detail);
		});

		// The app cancels with {app_user_id, email_id, order_id, ...} and, from the payment flow,
		// with {order_id, email}.
		shop.on("CancelOrderWebservice", request -> {
			JsonObject user = shop.user(request.get("app_user_id"));
			if (user == null) {
				user = shop.user(!request.get("email_id").isEmpty() ? request.get("email_id") : request.get("email"));
			}
			JsonObject order = order(shop, request.get("order_id"));
			if (order == null || user == null || !owns(user, order)) {
				return ShopServer.reply("0", "No such order");
			}
			String number = order.get("order_number").getAsString();
			String status = order.get("status").getAsString();
			if (!status.equals("Pending") && !status.equals("Processing")) {
				return ShopServer.reply("0", "Order " + number + " is " + status + " and can't be cancelled");
			}
			order.addProperty("status", "Canceled");
			order.addProperty("remarks", request.get("remarks"));
			return withOrder(ShopServer.reply("1", "Order " + number + " cancelled"), view(order));
		});

		// Payment verification answers from the order's state: paid or not.
		shop.on("FetchVerifyPayment", request -> {
			JsonObject order = order(shop, request.get("order_id"));
			JsonObject reply = order == null ? ShopServer.reply("0", "No such order")
					: order.get("payment_status").getAsString().equals("Paid")
					? ShopServer.reply("1", "Payment received for order " + order.get("order_number").getAsString())
					: ShopServer.reply("0", "No payment received for order " + order.get("order_number").getAsString());
			ShopServer.data(reply).addProperty("order_number", order == null ? "" : order.get("order_number").getAsString());
			ShopServer.data(reply).addProperty("order_status", order == null ? "" : order.get("status").getAsString());
			return reply;
		});

		shop.on("ReturnDetailWebservice", request -> {
			JsonObject user = shop.user(request.get("customer_id"));
			JsonObject order = order(shop, request.get("order_id"));
			if (order == null || user == null || !owns(user, order)) {
				return ShopServer.reply("0", "No such order");
			}
			JsonArray details = new JsonArray();
			for (JsonElement element : returns(order)) {
				JsonObject back = element.getAsJsonObject();
				String itemId = back.get("item_id").getAsString();
				if (!request.get("order_product_option_id").isEmpty() && !request.get("order_product_option_id").equals(itemId)) {
					continue;
				}
				JsonObject detail = new JsonObject();
				detail.add("return_id", back.get("return_id"));
				detail.add("order_id", order.get("order_id"));
				detail.addProperty("order_product_option_id", itemId);
				detail.add("name", item(order, itemId).get("name"));
				detail.add("qty", back.get("qty"));
				detail.add("reason", back.get("reason"));
				detail.add("return_status", back.get("return_status"));
				details.add(detail);
			}
			if (details.size() == 0) {
				return ShopServer.reply("0", "No returns for order " + order.get("order_number").getAsString());
			}
			JsonObject reply = ShopServer.reply("1", "Returns of order " + order.get("order_number").getAsString());
			ShopServer.data(reply).add("details", details);
			return reply;
		});

		shop.on("FetchCancelReturnService", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			JsonObject order = order(shop, request.get("order_id"));
			if (order == null || user == null || !owns(user, order)) {
				return ShopServer.reply("0", "No such order");
			}
			int cancelled = 0;
			for (JsonElement back : returns(order)) {
				if (back.getAsJsonObject().get("return_status").getAsString().equals("Requested")) {
					back.getAsJsonObject().addProperty("return_status", "Cancelled");
					cancelled++;
				}
			}
			String number = order.get("order_number").getAsString();
			return cancelled == 0 ? ShopServer.reply("0", "No open return for order " + number)
					: ShopServer.reply("1", "Return of order " + number + " cancelled");
		});

		shop.on("ReOrderWebservice", request -> {
			JsonObject order = order(shop, request.get("order_id"));
			if (order == null) {
				return ShopServer.reply("0", "No such order");
			}
			JsonObject carts = shop.data.getAsJsonObject("cart").getAsJsonObject("carts");
			String userId = order.get("user_id").getAsString();
			if (!carts.has(userId)) {
				carts.add(userId, new JsonObject());
			}
			JsonObject cart = carts.getAsJsonObject(userId);
			for (JsonElement element : order.getAsJsonArray("items")) {
				String productId = element.getAsJsonObject().get("product_id").getAsString();
				int qty = element.getAsJsonObject().get("qty").getAsInt();
				cart.addProperty(productId, (cart.has(productId) ? cart.get(productId).getAsInt() : 0) + qty);
			}
			return withOrder(ShopServer.reply("1", order.getAsJsonArray("items").size() + " items of order "
					+ order.get("order_number").getAsString() + " added to your cart"), view(order));
		});

		shop.on("GetPendingOrderDetails", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			JsonArray details = new JsonArray();
			int page = request.get("page_id").isEmpty() ? 1 : Integer.parseInt(request.get("page_id"));
			int index = 0;
			for (JsonElement element : orders(shop).getAsJsonArray("list")) {
				JsonObject order = element.getAsJsonObject();
				if (user == null || !owns(user, order) || !order.get("status").getAsString().equals("Pending")
						|| index++ / 10 != page - 1) {
					continue;
				}
				JsonObject detail = new JsonObject();
				detail.add("order_code", order.get("order_number"));
				detail.add("updated_date", order.get("order_date"));
				detail.add("customer_firstname", user.get("firstname"));
				detail.add("customer_lastname", user.get("lastname"));
				detail.add("customer_email", user.get("email"));
				for (String key : new String[]{"status", "payment_method", "payment_status", "wallet_amt", "delivery_type",
						"shipping_method", "delivery_address"}) {
					detail.add(key, order.get(key));
				}
				double subtotal = subtotal(order);
				detail.addProperty("subtotal", subtotal);
				for (String key : new String[]{"shipping", "tax", "discount"}) {
					detail.addProperty(key, order.get(key).getAsDouble());
				}
				detail.addProperty("grand_total", Double.parseDouble(grandTotal(order)));
				detail.add("store_currency", orders(shop).get("currency"));
				detail.add("item_list", view(order).get("items"));
				detail.add("seller_payment_methods", orders(shop).get("payment_methods"));
				details.add(detail);
			}
			JsonObject reply = user == null ? ShopServer.reply("0", "No such user")
					: details.size() == 0 ? ShopServer.reply("0", "No pending orders")
					: ShopServer.reply("1", "Pending orders: " + details.size());
			ShopServer.data(reply).add("details", details);
			return reply;
		});

		// Order codes: a signed-in user asks for one for an order; a guest shows it to see that
		// order, once.
		shop.on("FetchUserOTPOrderDetailService", request -> {
			JsonObject user = shop.user(request.get("user_email"));
			JsonObject order = order(shop, request.get("loadorder_id"));
			if (order == null || user == null || !owns(user, order)) {
				return ShopServer.reply("0", "No such order");
			}
			String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
			order.addProperty("otp", code);
			System.out.println("[shop stand-in] message to " + user.get("telephone").getAsString() + ": your order code is " + code);
			JsonObject reply = ShopServer.reply("1", "Order code for " + order.get("order_number").getAsString()
					+ " sent to " + user.get("telephone").getAsString());
			ShopServer.data(reply).add("sms_country", orders(shop).get("sms_country"));
			ShopServer.data(reply).addProperty("otp", code);
			return reply;
		});

		shop.on("FetchGuestOTPInfoService", request -> {
			JsonObject order = order(shop, request.get("order_id"));
			JsonObject reply = new JsonObject();
			if (order == null || !order.has("otp") || !order.get("otp").getAsString().equals(request.get("external_order_id"))) {
				reply.addProperty("status", "0");
				reply.addProperty("msg", "Wrong order code");
				reply.addProperty("email", "");
				reply.addProperty("mobile", "");
				reply.add("details", new JsonArray());
				return reply;
			}
			order.remove("otp");
			JsonObject user = shop.user(order.get("user_id").getAsString());
			reply.addProperty("status", "1");
			reply.addProperty("msg", "Order " + order.get("order_number").getAsString());
			reply.add("email", user.get("email"));
			reply.add("mobile", user.get("telephone"));
			reply.add("details", view(order).get("items"));
			return reply;
		});
	}

	private static JsonObject orders(ShopServer shop) {
		return shop.data.getAsJsonObject("orders");
	}

	static JsonObject order(ShopServer shop, String orderId) {
		for (JsonElement order : orders(shop).getAsJsonArray("list")) {
			if (order.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
				return order.getAsJsonObject();
			}
		}
		return null;
	}

	static boolean owns(JsonObject user, JsonObject order) {
		return order.get("user_id").getAsString().equals(user.get("qes_app_user_id").getAsString());
	}

	private static JsonObject item(JsonObject order, String itemId) {
		for (JsonElement item : order.getAsJsonArray("items")) {
			if (item.getAsJsonObject().get("item_id").getAsString().equals(itemId)) {
				return item.getAsJsonObject();
			}
		}
		return new JsonObject();
	}

	private static JsonArray returns(JsonObject order) {
		return order.has("returns") ? order.getAsJsonArray("returns") : new JsonArray();
	}

	private static double subtotal(JsonObject order) {
		double subtotal = 0;
		for (JsonElement item : order.getAsJsonArray("items")) {
			subtotal += item.getAsJsonObject().get("qty").getAsInt() * item.getAsJsonObject().get("price").getAsDouble();
		}
		return subtotal;
	}

	private static String grandTotal(JsonObject order) {
		return String.format(Locale.ROOT, "%.2f", subtotal(order) + order.get("shipping").getAsDouble()
				+ order.get("tax").getAsDouble() - order.get("discount").getAsDouble());
	}

	/** An order as the app reads it (GetOrderDetailsData.OrderDetails). */
	private static JsonObject view(JsonObject order) {
		JsonObject view = new JsonObject();
		for (String key : new String[]{"order_id", "order_number", "order_date", "status", "payment_status"}) {
			view.add(key, order.get(key));
		}
		view.addProperty("grand_total", grandTotal(order));
		JsonArray items = new JsonArray();
		for (JsonElement element : order.getAsJsonArray("items")) {
			JsonObject item = new JsonObject();
			for (String key : new String[]{"product_id", "name", "qty", "price"}) {
				item.add(key, element.getAsJsonObject().get(key));
			}
			items.add(item);
		}
		view.add("items", items);
		return view;
	}

	private static JsonObject withOrder(JsonObject reply, JsonObject order) {
		JsonArray details = new JsonArray();
		details.add(order);
		ShopServer.data(reply).add("details", details);
		return reply;
	}
}
