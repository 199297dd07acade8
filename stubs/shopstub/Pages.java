/*
 * The shop server stand-in (not part of the app): its pages paths: the users' notifications
 * (list, read, delete), the shop's pages (with the ones kept at their own address) and the
 * coming-soon page.
 */
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Pages {

	static void register(ShopServer shop) {
		shop.on("NotificationListWebservice", request -> {
			String userId = request.get("qes_app_user_id");
			if (shop.user(userId) == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonArray details = new JsonArray();
			for (JsonElement notification : notifications(shop)) {
				if (notification.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
					details.add(notification);
				}
			}
			JsonObject reply = ShopServer.reply("1", details.size() == 0 ? "No notifications" : "Notifications");
			ShopServer.data(reply).add("details", details);
			return reply;
		});
		shop.on("UpdateNotificationWebservice", request -> {
			JsonObject notification = notification(shop, request);
			if (notification == null) {
				return ShopServer.reply("0", "No such notification");
			}
			notification.addProperty("is_read", "1");
			return ShopServer.reply("1", "Notification marked as read");
		});
		shop.on("DeleteNotificationWebservice", request -> {
			JsonObject notification = notification(shop, request);
			if (notification == null) {
				return ShopServer.reply("0", "No such notification");
			}
			notifications(shop).remove(notification);
			return ShopServer.reply("1", "Notification deleted");
		});

		shop.on("GetAboutPageService", request -> {
			JsonObject reply = ShopServer.reply("1", "Pages");
			ShopServer.data(reply).add("pages", pageList(shop, true));
			return reply;
		});
		shop.on("SocialURLWebservice", request -> {
			JsonObject reply = ShopServer.reply("1", "Pages");
			JsonObject data = ShopServer.data(reply);
			for (String flag : new String[]{"about_page", "is_brand_available", "is_manufacture_available"}) {
				data.add(flag, pages(shop).get(flag));
			}
			data.add("pages", pageList(shop, false));
			return reply;
		});
		// The pages kept at their own address, and the coming-soon page at the shop's root.
		for (JsonElement page : pages(shop).getAsJsonArray("pages")) {
			String path = page.getAsJsonObject().get("external_url").getAsString();
			if (!path.isEmpty()) {
				shop.on(path, request -> "<html><body>" + page.getAsJsonObject().get("page_content").getAsString() + "</body></html>");
			}
		}
		shop.on("", request -> pages(shop).get("coming_soon").getAsString());
	}

	private static JsonObject pages(ShopServer shop) {
		return shop.data.getAsJsonObject("pages");
	}

	private static JsonArray notifications(ShopServer shop) {
		return pages(shop).getAsJsonArray("notifications");
	}

	/** The request's notification (order_message_id) if it is the customer's (customer_id). */
	private static JsonObject notification(ShopServer shop, ShopServer.Request request) {
		for (JsonElement element : notifications(shop)) {
			JsonObject notification = element.getAsJsonObject();
			if (notification.get("notification_id").getAsString().equals(request.get("order_message_id"))
					&& notification.get("user_id").getAsString().equals(request.get("customer_id"))) {
				return notification;
			}
		}
		return null;
	}

	/** The pages with their content and full external URLs (and slugs where asked). */
	private static JsonArray pageList(ShopServer shop, boolean withSlug) {
		JsonArray list = new JsonArray();
		for (JsonElement element : pages(shop).getAsJsonArray("pages")) {
			JsonObject page = element.getAsJsonObject();
			String external = page.get("external_url").getAsString();
			JsonObject row = new JsonObject();
			row.add("page_name", page.get("page_name"));
			row.add("page_content", page.get("page_content"));
			row.addProperty("external_url", external.isEmpty() ? "" : shop.url() + external);
			if (withSlug) {
				row.add("slug", page.get("slug"));
			}
			list.add(row);
		}
		return list;
	}
}
