/*
 * The shop server stand-in (not part of the app): its account paths.
 */
package shopstub;

import com.google.gson.JsonObject;

class Accounts {

	static void register(ShopServer shop) {
		shop.on("FetchLoginUserInfoService", request -> {
			String email = request.get("email");
			String password = request.get("password");
			if (email.isEmpty() || password.isEmpty()) {
				return ShopServer.reply("0", "Email and password are required");
			}
			JsonObject user = shop.user(email);
			if (user == null || !user.get("password").getAsString().equals(password)) {
				return ShopServer.reply("0", "Wrong email or password");
			}
			user.addProperty("signed_in", "1");
			JsonObject reply = ShopServer.reply("1", "Welcome " + user.get("firstname").getAsString());
			ShopServer.data(reply).add("user", profile(user));
			return reply;
		});
	}

	/** The user's fields that the app keeps, without the password. */
	static JsonObject profile(JsonObject user) {
		JsonObject profile = new JsonObject();
		profile.addProperty("qes_app_user_id", user.get("qes_app_user_id").getAsString());
		profile.addProperty("app_user_email", user.get("email").getAsString());
		profile.addProperty("is_active", user.get("is_active").getAsString());
		profile.addProperty("firstname", user.get("firstname").getAsString());
		profile.addProperty("lastname", user.get("lastname").getAsString());
		return profile;
	}
}
