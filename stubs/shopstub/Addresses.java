/*
 * The shop server stand-in (not part of the app): its addresses paths (the address book, countries,
 * zones of a country, currencies), seeded from the "addresses" object of shop-data.json.
 */
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class Addresses {

	/** The fields AddSingleAddressService must send, with the name the refusal gives. */
	private static final String[][] REQUIRED = {{"firstname", "First name"}, {"lastname", "Last name"},
			{"address_1", "Address"}, {"city", "City"}, {"country_id", "Country"}, {"postcode", "Postcode"},
			{"telephone", "Telephone"}};

	static void register(ShopServer shop) {
		shop.on("GetAllAddressWebservice", request -> {
			if (shop.user(request.get("app_customer_id")) == null) {
				return ShopServer.reply("0", "Unknown customer");
			}
			JsonArray list = new JsonArray();
			for (JsonElement element : area(shop).getAsJsonArray("book")) {
				JsonObject stored = element.getAsJsonObject();
				if (stored.get("customer_id").getAsString().equals(request.get("app_customer_id"))) {
					JsonObject address = stored.deepCopy();
					address.remove("customer_id");
					JsonObject zone = find(shop, "zones", "region_id", stored.get("region_id").getAsString());
					address.addProperty("region", zone == null ? "" : zone.get("name").getAsString());
					address.addProperty("country_name", find(shop, "countries", "country_id", stored.get("country_id").getAsString()).get("name").getAsString());
					list.add(address);
				}
			}
			JsonObject reply = ShopServer.reply("1", list.size() + " address(es)");
			ShopServer.data(reply).add("address", list);
			return reply;
		});

		shop.on("AddSingleAddressService", request -> {
			String customerId = request.get("customer_id");
			if (shop.user(customerId) == null) {
				return ShopServer.reply("0", "Unknown customer");
			}
			for (String[] field : REQUIRED) {
				if (request.get(field[0]).trim().isEmpty()) {
					return ShopServer.reply("0", field[1] + " is required");
				}
			}
			String countryId = request.get("country_id");
			if (find(shop, "countries", "country_id", countryId) == null) {
				return ShopServer.reply("0", "Unknown country " + countryId);
			}
			String zoneId = request.get("zone_id");
			JsonObject zone = find(shop, "zones", "region_id", zoneId);
			if (zoneId.isEmpty() && !zones(shop, countryId).isEmpty()) {
				return ShopServer.reply("0", "Region is required");
			}
			if (!zoneId.isEmpty() && (zone == null || !zone.get("country_id").getAsString().equals(countryId))) {
				return ShopServer.reply("0", "Unknown region " + zoneId + " for this country");
			}
			JsonArray book = area(shop).getAsJsonArray("book");
			boolean isDefault = request.get("is_default").equals("1");
			if (isDefault) {
				for (JsonElement element : book) {
					if (element.getAsJsonObject().get("customer_id").getAsString().equals(customerId)) {
						element.getAsJsonObject().addProperty("is_default", "0");
					}
				}
			}
			JsonObject address = new JsonObject();
			address.addProperty("address_id", shop.newId());
			address.addProperty("customer_id", customerId);
			address.addProperty("firstname", request.get("firstname"));
			address.addProperty("lastname", request.get("lastname"));
			address.addProperty("street", request.get("address_1"));
			address.addProperty("street1", request.get("address_2"));
			address.addProperty("city", request.get("city"));
			address.addProperty("region_id", zoneId);
			address.addProperty("country_id", countryId);
			address.addProperty("postcode", request.get("postcode"));
			address.addProperty("telephone", request.get("telephone"));
			address.addProperty("company", request.get("company"));
			address.addProperty("is_default", isDefault ? "1" : "0");
			book.add(address);
			JsonObject reply = ShopServer.reply("1", "Address added");
			ShopServer.data(reply).addProperty("address_id", address.get("address_id").getAsString());
			return reply;
		});

		shop.on("GetAllCountriesWebservice", request -> {
			JsonObject reply = ShopServer.reply("1", area(shop).getAsJsonArray("countries").size() + " countries");
			ShopServer.data(reply).add("detail", area(shop).getAsJsonArray("countries").deepCopy());
			return reply;
		});

		// ZoneService sends the country's id as city_id.
		shop.on("getZoneAlmanaData", request -> {
			String countryId = request.get("city_id");
			if (find(shop, "countries", "country_id", countryId) == null) {
				return ShopServer.reply("0", "Unknown country " + countryId);
			}
			JsonArray list = zones(shop, countryId);
			JsonObject reply = ShopServer.reply("1", list.size() + " zone(s)");
			ShopServer.data(reply).add("detail", list);
			return reply;
		});

		shop.on("FetchCurrencyService", request -> {
			if (shop.user(request.get("user_id")) == null) {
				return ShopServer.reply("0", "Unknown user");
			}
			JsonArray currencies = area(shop).getAsJsonArray("currencies");
			JsonObject reply = ShopServer.reply("1", currencies.size() + " currencies");
			ShopServer.data(reply).add("details", currencies.deepCopy());
			return reply;
		});
	}

	private static JsonObject area(ShopServer shop) {
		return shop.data.getAsJsonObject("addresses");
	}

	/** The entry of a list of the area whose key has that value, or null. */
	private static JsonObject find(ShopServer shop, String list, String key, String value) {
		for (JsonElement element : area(shop).getAsJsonArray(list)) {
			if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	/** The zones of a country, without the country's id. */
	private static JsonArray zones(ShopServer shop, String countryId) {
		JsonArray list = new JsonArray();
		for (JsonElement element : area(shop).getAsJsonArray("zones")) {
			if (element.getAsJsonObject().get("country_id").getAsString().equals(countryId)) {
				JsonObject zone = element.getAsJsonObject().deepCopy();
				zone.remove("country_id");
				list.add(zone);
			}
		}
		return list;
	}
}
