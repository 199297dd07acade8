/*
 * The shop server stand-in (not part of the app): its catalogue paths. The "catalogue" object of
 * shop-data.json holds the customer groups (price discounts), the categories (a flat list with
 * parent ids), the brands and the products; the reviews, wishlists, price-drop alerts and recently
 * viewed products are kept in it per user.
 */
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

class Catalogue {

	static void register(ShopServer shop) {
		shop.on("GetCategoryWebservice", request -> {
			if (!request.get("supplier_id").equals(catalogue(shop).get("supplier_id").getAsString())) {
				return ShopServer.reply("0", "Unknown supplier");
			}
			JsonObject reply = ShopServer.reply("1", "Categories");
			ShopServer.data(reply).add("details", tree(shop, "", 0));
			return reply;
		});

		shop.on("GetBrandsWebservice", request -> {
			if (shop.user(request.get("user_id")) == null) {
				return ShopServer.reply("0", "Please sign in");
			}
			String categoryId = request.get("category_id");
			if (category(shop, categoryId) == null) {
				return ShopServer.reply("0", "No such category");
			}
			JsonArray details = new JsonArray();
			for (JsonElement element : catalogue(shop).getAsJsonArray("brands")) {
				JsonObject brand = element.getAsJsonObject();
				if (brand.getAsJsonArray("category_ids").contains(new JsonPrimitive(categoryId))) {
					details.add(brandRow(brand, categoryId));
				}
			}
			JsonObject reply = ShopServer.reply("1", details.size() == 0 ? "No brands in this category" : details.size() + " brands");
			ShopServer.data(reply).add("details", details);
			return reply;
		});

		shop.on("FetchBrandResult", request -> {
			if (shop.user(request.get("app_user_id")) == null) {
				return ShopServer.reply("0", "Please sign in");
			}
			JsonArray details = new JsonArray();
			for (JsonElement element : catalogue(shop).getAsJsonArray("brands")) {
				JsonObject brand = element.getAsJsonObject();
				details.add(brandRow(brand, brand.getAsJsonArray("category_ids").get(0).getAsString()));
			}
			JsonObject reply = ShopServer.reply("1", details.size() + " brands");
			ShopServer.data(reply).add("details", details);
			return reply;
		});

		shop.on("NewHomeScreenWebservice", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			if (user == null) {
				return ShopServer.reply("0", "Please sign in");
			}
			String groupId = group(shop, user, request.get("group_id"));
			if (groupId == null) {
				return ShopServer.reply("0", "Unknown customer group");
			}
			JsonArray products = new JsonArray();
			for (JsonElement element : catalogue(shop).getAsJsonArray("products")) {
				if (element.getAsJsonObject().has("featured")) {
					products.add(productRow(shop, element.getAsJsonObject(), groupId));
				}
			}
			JsonObject reply = ShopServer.reply("1", "Home");
			ShopServer.data(reply).addProperty("group_id", groupId);
			ShopServer.data(reply).add("products", products);
			return reply;
		});

		shop.on("GetCategoryProductSearchWebservice", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			String groupId = user == null ? null : group(shop, user, request.get("group_id"));
			if (groupId == null) {
				return ShopServer.reply("0", user == null ? "Please sign in" : "Unknown customer group");
			}
			String categoryId = request.get("category_id");
			if (category(shop, categoryId) == null) {
				return ShopServer.reply("0", "No such category");
			}
			List<JsonObject> found = new ArrayList<>();
			double lowest = Double.MAX_VALUE, highest = 0;
			for (JsonElement element : catalogue(shop).getAsJsonArray("products")) {
				JsonObject product = productRow(shop, element.getAsJsonObject(), groupId);
				if (!within(shop, element.getAsJsonObject().get("category_id").getAsString(), categoryId)) {
					continue;
				}
				double price = product.get("price").getAsDouble();
				lowest = Math.min(lowest, price);
				highest = Math.max(highest, price);
				if (matches(product, request.get("search")) && price >= number(request.get("min_price"), 0)
						&& price <= number(request.get("max_price"), Double.MAX_VALUE)) {
					found.add(product);
				}
			}
			String sort = request.get("sort_type");
			if (sort.equals("price_asc") || sort.equals("price_desc")) {
				found.sort(Comparator.comparingDouble(product -> product.get("price").getAsDouble()));
				if (sort.equals("price_desc")) {
					Collections.reverse(found);
				}
			} else if (sort.equals("name")) {
				found.sort(Comparator.comparing(product -> product.get("name").getAsString()));
			}
			int pageSize = 10;
			int page = (int) Math.max(1, number(request.get("page"), 1));
			JsonArray details = new JsonArray();
			for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
				details.add(found.get(i));
			}
			JsonObject reply = ShopServer.reply("1", found.size() + " products");
			JsonObject data = ShopServer.data(reply);
			data.add("details", details);
			data.addProperty("total_count", found.size());
			data.addProperty("page_count", String.valueOf((found.size() + pageSize - 1) / pageSize));
			data.addProperty("min_price", lowest == Double.MAX_VALUE ? 0 : lowest);
			data.addProperty("max_price", highest);
			return reply;
		});

		shop.on("GetProductDetailWebservice", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			String groupId = user == null ? null : group(shop, user, request.get("group_id"));
			if (groupId == null) {
				return ShopServer.reply("0", user == null ? "Please sign in" : "Unknown customer group");
			}
			JsonObject product = product(shop, request.get("product_id"));
			if (product == null) {
				return ShopServer.reply("0", "No such product");
			}
			// Seen by this user: first in the user's recently viewed list.
			JsonArray viewed = perUser(shop, "recently_viewed", user);
			viewed.remove(product.get("productid"));
			viewed.add(product.get("productid"));
			JsonObject reply = ShopServer.reply("1", product.get("name").getAsString());
			ShopServer.data(reply).add("details", productRow(shop, product, groupId));
			return reply;
		});

		shop.on("GetHomeCountWebservice", request -> {
			JsonObject user = shop.user(request.get("customer_app_id"));
			String groupId = user == null ? null : group(shop, user, request.get("group_id"));
			if (groupId == null) {
				return ShopServer.reply("0", user == null ? "Please sign in" : "Unknown customer group");
			}
			JsonArray items = new JsonArray();
			JsonArray viewed = perUser(shop, "recently_viewed", user);
			for (int i = viewed.size() - 1; i >= 0; i--) {
				JsonObject product = product(shop, viewed.get(i).getAsString());
				JsonObject item = productRow(shop, product, groupId);
				item.addProperty("image", "");
				item.add("category_id", product.get("category_id"));
				items.add(item);
			}
			JsonObject reply = ShopServer.reply("1", items.size() + " recently viewed");
			ShopServer.data(reply).add("item_list", items);
			// The home screen's view: the theme of the shop's first category.
			ShopServer.data(reply).add("view_type", catalogue(shop).getAsJsonArray("categories").get(0).getAsJsonObject().get("theme_id"));
			ShopServer.data(reply).addProperty("group_id", groupId);
			return reply;
		});

		shop.on("FetchIntelligentSearchResult", request -> {
			String query = request.get("query").trim();
			if (query.isEmpty()) {
				return ShopServer.reply("0", "Type something to search");
			}
			int limit = (int) number(request.get("item_number"), Integer.MAX_VALUE);
			JsonArray details = new JsonArray();
			for (JsonElement element : catalogue(shop).getAsJsonArray("products")) {
				JsonObject product = element.getAsJsonObject();
				if (details.size() < limit && matches(product, query)) {
					details.add(productRow(product));
				}
			}
			JsonObject reply = ShopServer.reply("1", details.size() + " products match " + query);
			ShopServer.data(reply).add("details", details);
			return reply;
		});

		// Price-drop alerts of a user (from_id): type "add" sets one for product_id, any other
		// type lists them at today's price.
		shop.on("FetchPriceDropService", request -> {
			JsonObject user = shop.user(request.get("from_id"));
			if (user == null) {
				return ShopServer.reply("0", "Please sign in");
			}
			String groupId = group(shop, user, "");
			JsonArray alerts = perUser(shop, "price_alerts", user);
			String msg = alerts.size() + " price-drop alerts";
			if (request.get("type").equals("add")) {
				JsonObject product = product(shop, request.get("product_id"));
				if (product == null) {
					return ShopServer.reply("0", "No such product");
				}
				JsonObject alert = new JsonObject();
				alert.add("productid", product.get("productid"));
				alerts.add(alert);
				msg = "We will tell you when the price drops: " + product.get("name").getAsString();
			}
			JsonArray details = new JsonArray();
			for (JsonElement element : alerts) {
				JsonObject alert = element.getAsJsonObject();
				details.add(productRow(shop, product(shop, alert.get("productid").getAsString()), groupId));
			}
			JsonObject reply = ShopServer.reply("1", msg);
			ShopServer.data(reply).add("details", details);
			return reply;
		});

		// A review of the product whose id is the request's type, kept with the reviewer's
		// other reviews; the reply lists them.
		shop.on("AddReviewWebservice", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			if (user == null) {
				return ShopServer.reply("0", "Please sign in");
			}
			JsonObject product = product(shop, request.get("type"));
			if (product == null) {
				return ShopServer.reply("0", "No such product");
			}
			int rating = (int) number(request.get("rating"), 0);
			if (rating < 1 || rating > 5 || request.get("rating").contains(".")) {
				return ShopServer.reply("0", "The rating must be 1 to 5");
			}
			if (request.get("title").isEmpty() || request.get("text").isEmpty()) {
				return ShopServer.reply("0", "Please write a title and a review");
			}
			JsonObject review = new JsonObject();
			review.add("productid", product.get("productid"));
			review.add("product_name", product.get("name"));
			for (String key : new String[]{"nickname", "email", "title", "text"}) {
				review.addProperty(key, request.get(key));
			}
			review.addProperty("rating", rating);
			JsonArray reviews = perUser(shop, "reviews", user);
			reviews.add(review);
			JsonObject reply = ShopServer.reply("1", "Thank you, your review of " + product.get("name").getAsString() + " is saved");
			ShopServer.data(reply).add("details", reviews);
			return reply;
		});

		shop.on("AddWishlistWebservice", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			if (user == null) {
				return ShopServer.reply("0", "Please sign in");
			}
			JsonArray wishlist = perUser(shop, "wishlists", user);
			List<String> added = new ArrayList<>();
			JsonElement selected = request.body.get("select_product");
			for (JsonElement element : selected != null && selected.isJsonArray() ? selected.getAsJsonArray() : new JsonArray()) {
				JsonObject pick = element.getAsJsonObject();
				JsonObject product = product(shop, pick.has("product_id") ? pick.get("product_id").getAsString() : "");
				if (product == null && pick.has("sku")) {
					product = bySku(shop, pick.get("sku").getAsString());
				}
				if (product != null && !wishlist.contains(product.get("productid"))) {
					wishlist.add(product.get("productid"));
					added.add(product.get("productid").getAsString());
				}
			}
			if (added.isEmpty()) {
				return ShopServer.reply("0", "Nothing to add: the products are unknown or already in your wishlist");
			}
			return ShopServer.reply("1", "Added to your wishlist: " + names(shop, added) + " (" + wishlist.size() + " in all)");
		});

		shop.on("GetWishlistWebservice", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			if (user == null) {
				return ShopServer.reply("0", "Please sign in");
			}
			JsonArray details = new JsonArray();
			for (JsonElement id : perUser(shop, "wishlists", user)) {
				details.add(productRow(product(shop, id.getAsString())));
			}
			JsonObject reply = ShopServer.reply("1", details.size() + " products in your wishlist");
			ShopServer.data(reply).add("details", details);
			return reply;
		});
	}

	private static JsonObject catalogue(ShopServer shop) {
		return shop.data.getAsJsonObject("catalogue");
	}

	/** The categories under parentId as a tree, each with its level and children. */
	private static JsonArray tree(ShopServer shop, String parentId, int level) {
		JsonArray nodes = new JsonArray();
		for (JsonElement element : catalogue(shop).getAsJsonArray("categories")) {
			JsonObject category = element.getAsJsonObject();
			if (category.get("parent_id").getAsString().equals(parentId)) {
				JsonObject node = category.deepCopy();
				node.remove("parent_id");
				node.addProperty("level", level);
				node.add("children", tree(shop, category.get("category_id").getAsString(), level + 1));
				nodes.add(node);
			}
		}
		return nodes;
	}

	private static JsonObject category(ShopServer shop, String id) {
		for (JsonElement element : catalogue(shop).getAsJsonArray("categories")) {
			if (element.getAsJsonObject().get("category_id").getAsString().equals(id)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	/** Whether the category is the ancestor or itself. */
	private static boolean within(ShopServer shop, String categoryId, String ancestorId) {
		for (JsonObject category = category(shop, categoryId); category != null;
				category = category(shop, category.get("parent_id").getAsString())) {
			if (category.get("category_id").getAsString().equals(ancestorId)) {
				return true;
			}
		}
		return false;
	}

	private static JsonObject product(ShopServer shop, String id) {
		for (JsonElement element : catalogue(shop).getAsJsonArray("products")) {
			if (element.getAsJsonObject().get("productid").getAsString().equals(id)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject bySku(ShopServer shop, String sku) {
		for (JsonElement element : catalogue(shop).getAsJsonArray("products")) {
			if (element.getAsJsonObject().get("sku").getAsString().equalsIgnoreCase(sku)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private static String names(ShopServer shop, List<String> ids) {
		List<String> names = new ArrayList<>();
		for (String id : ids) {
			names.add(product(shop, id).get("name").getAsString());
		}
		return String.join(", ", names);
	}

	/** The requested customer group, the user's own when none is asked for; null if unknown. */
	private static String group(ShopServer shop, JsonObject user, String requested) {
		String groupId = requested.isEmpty() ? user.get("group_id").getAsString() : requested;
		return catalogue(shop).getAsJsonObject("groups").has(groupId) ? groupId : null;
	}

	/** A product as the search and the wishlist send it. */
	private static JsonObject productRow(JsonObject product) {
		JsonObject row = new JsonObject();
		row.add("productid", product.get("productid"));
		row.add("sku", product.get("sku"));
		row.add("name", product.get("name"));
		row.add("product_detail_type", product.get("type"));
		return row;
	}

	/** A product as the lists send it, at the group's price (its discount taken off). */
	private static JsonObject productRow(ShopServer shop, JsonObject product, String groupId) {
		double discount = catalogue(shop).getAsJsonObject("groups").getAsJsonObject(groupId).get("discount").getAsDouble();
		JsonObject row = productRow(product);
		row.addProperty("price", String.format(Locale.ROOT, "%.2f", product.get("price").getAsDouble() * (100 - discount) / 100));
		row.add("packages", product.has("packages") ? product.get("packages") : new JsonArray());
		return row;
	}

	private static JsonObject brandRow(JsonObject brand, String categoryId) {
		JsonObject row = new JsonObject();
		row.add("id", brand.get("id"));
		row.add("title", brand.get("title"));
		row.add("logo", brand.get("logo"));
		row.addProperty("categoryid", categoryId);
		return row;
	}

	private static boolean matches(JsonObject product, String search) {
		String text = search.trim().toLowerCase(Locale.ROOT);
		return product.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text)
				|| product.get("sku").getAsString().toLowerCase(Locale.ROOT).equals(text);
	}

	/** The user's list kept under that name in the catalogue, made when missing. */
	private static JsonArray perUser(ShopServer shop, String name, JsonObject user) {
		JsonObject lists = catalogue(shop).getAsJsonObject(name);
		String userId = user.get("qes_app_user_id").getAsString();
		if (!lists.has(userId)) {
			lists.add(userId, new JsonArray());
		}
		return lists.getAsJsonArray(userId);
	}

	private static double number(String text, double otherwise) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}
}
