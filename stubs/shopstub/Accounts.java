/*
 * The shop server stand-in (not part of the app): its account paths. Codes (one-time passwords)
 * are made here, kept per user in accounts.codes and "sent" by printing the message the shop
 * would send; a code is used up when it is accepted.
 */
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

class Accounts {

	private static final Random RANDOM = new Random();

	static void register(ShopServer shop) {
		shop.on("FetchLoginUserInfoService", request -> {
			String email = request.get("email");
			String password = request.get("password");
			if (email.isEmpty() || password.isEmpty()) {
				return ShopServer.reply("0", "Email and password are required");
			}
			JsonObject user = shop.user(email);
			// A code sent to the user signs in as well as the password.
			if (user == null || !(user.get("password").getAsString().equals(password) || takeCode(shop, user, password))) {
				return ShopServer.reply("0", "Wrong email or password");
			}
			user.addProperty("signed_in", "1");
			JsonObject reply = ShopServer.reply("1", "Welcome " + user.get("firstname").getAsString());
			ShopServer.data(reply).add("user", profile(user));
			return reply;
		});

		shop.on("FetchLogoutInfoService", request -> {
			JsonObject user = shop.user(request.get("qes_app_user_id"));
			if (user == null || !user.has("signed_in") || !user.get("signed_in").getAsString().equals("1")) {
				// The app reads the id and is_active after msg, a refusal too.
				JsonObject refusal = ShopServer.reply("0", "This user is not signed in");
				ShopServer.data(refusal).addProperty("qes_app_user_id", request.get("qes_app_user_id"));
				ShopServer.data(refusal).addProperty("is_active", user == null ? "0" : user.get("is_active").getAsString());
				return refusal;
			}
			user.addProperty("signed_in", "0");
			JsonObject reply = ShopServer.reply("1", user.get("email").getAsString() + " is signed out");
			ShopServer.data(reply).addProperty("qes_app_user_id", user.get("qes_app_user_id").getAsString());
			ShopServer.data(reply).addProperty("is_active", user.get("is_active").getAsString());
			ShopServer.data(reply).addProperty("group_id", user.get("group_id").getAsString());
			return reply;
		});

		shop.on("FetchGuestUserInfoService", request -> {
			String device = request.get("device_id");
			JsonObject guest = null;
			for (JsonElement each : accounts(shop).getAsJsonArray("guests")) {
				if (each.getAsJsonObject().get("device_id").getAsString().equals(device)) {
					guest = each.getAsJsonObject();
				}
			}
			JsonObject reply;
			if (device.isEmpty()) {
				reply = ShopServer.reply("0", "A device id is required");
				guest = new JsonObject();
				guest.addProperty("qes_app_user_id", "");
			} else if (guest != null) {
				reply = ShopServer.reply("1", "Welcome back, guest " + guest.get("qes_app_user_id").getAsString());
			} else {
				guest = request.body.deepCopy();
				guest.addProperty("qes_app_user_id", shop.newId());
				accounts(shop).getAsJsonArray("guests").add(guest);
				reply = ShopServer.reply("1", "Welcome, guest " + guest.get("qes_app_user_id").getAsString());
			}
			// The app reads the id, is_active and group_id before msg, a refusal too.
			ShopServer.data(reply).addProperty("qes_app_user_id", guest.get("qes_app_user_id").getAsString());
			ShopServer.data(reply).addProperty("is_active", device.isEmpty() ? "0" : "1");
			ShopServer.data(reply).addProperty("group_id", accounts(shop).get("guest_group_id").getAsString());
			return reply;
		});

		shop.on("FetchUserVerifyService", request -> {
			JsonObject user = find(shop, request.get("user_email_phone"));
			if (user == null) {
				return ShopServer.reply("0", "No account for " + request.get("user_email_phone"));
			}
			JsonObject reply = ShopServer.reply("1", user.get("email").getAsString() + " has an account");
			ShopServer.data(reply).addProperty("password_available", passwordAvailable(user));
			return reply;
		});

		shop.on("FetchVerificationCodeService", request -> {
			String email = request.get("email");
			if (request.get("name").isEmpty() || email.isEmpty()) {
				return ShopServer.reply("0", "Name and email are required");
			}
			if (shop.user(email) != null) {
				return ShopServer.reply("0", email + " is already registered");
			}
			JsonObject user = new JsonObject();
			user.addProperty("qes_app_user_id", shop.newId());
			user.addProperty("email", email);
			user.addProperty("password", request.get("set_password").equals("true") ? request.get("password") : "");
			user.addProperty("firstname", request.get("name"));
			user.addProperty("lastname", "");
			user.addProperty("telephone", request.get("phone"));
			user.addProperty("is_active", "0");
			user.addProperty("group_id", "1");
			shop.data.getAsJsonArray("users").add(user);
			JsonObject reply = ShopServer.reply("1", "A verification code was sent to " + sendCode(shop, user));
			ShopServer.data(reply).addProperty("password_available", passwordAvailable(user));
			ShopServer.data(reply).add("user", profile(user));
			return reply;
		});

		// The code typed by the user comes in the password field; a right one activates the account.
		shop.on("FetchUserOTPService", request -> {
			JsonObject user = find(shop, request.get("user_email").isEmpty() ? request.get("user_email_phone") : request.get("user_email"));
			if (user == null || !takeCode(shop, user, request.get("password"))) {
				return ShopServer.reply("0", "Wrong verification code");
			}
			user.addProperty("is_active", "1");
			return ShopServer.reply("1", user.get("email").getAsString() + " is verified");
		});

		shop.on("FetchForgotPasswordService", request -> {
			JsonObject user = find(shop, request.get("user_name").isEmpty() ? request.get("sms_number") : request.get("user_name"));
			if (user == null) {
				return ShopServer.reply("0", "No account for " + request.get("user_name") + request.get("sms_number"));
			}
			JsonObject reply = ShopServer.reply("1", "A code to reset your password was sent to " + sendCode(shop, user));
			ShopServer.data(reply).addProperty("password_available", passwordAvailable(user));
			return reply;
		});

		shop.on("FetchVerificationCodeForgotService", request -> sendCodeTo(shop, find(shop, request.get("user_email_phone")), request.get("user_email_phone")));
		shop.on("FetchVerificationLoginWithOtp", request -> sendCodeTo(shop, find(shop, request.get("user_email_phone")), request.get("user_email_phone")));
		shop.on("FetchResendVerificationLoginWithotpService", request -> {
			// This one is read at the top level.
			JsonObject reply = sendCodeTo(shop, shop.user(request.get("customer_id")), request.get("customer_id"));
			return ShopServer.data(reply);
		});
		shop.on("FetchResendVerificationPasswordService", request -> {
			JsonObject user = shop.user(request.get("customer_id"));
			String asked = request.get("email").isEmpty() ? request.get("mobile") : request.get("email");
			user = user != null ? user : find(shop, asked);
			JsonObject reply = sendCodeTo(shop, user, request.get("customer_id").isEmpty() ? asked : request.get("customer_id"));
			// The app reads status and msg at the top level or inside data, as its caller says.
			reply.add("status", ShopServer.data(reply).get("status"));
			reply.add("msg", ShopServer.data(reply).get("msg"));
			return reply;
		});

		shop.on("FetchChangePasswordService", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			if (user == null || !user.get("password").getAsString().equals(request.get("old_password"))) {
				return ShopServer.reply("0", "Wrong current password");
			}
			if (request.get("new_password").isEmpty() || !request.get("new_password").equals(request.get("confirm_password"))) {
				return ShopServer.reply("0", "The new password is empty or does not match its confirmation");
			}
			user.addProperty("password", request.get("new_password"));
			return ShopServer.reply("1", "Password changed");
		});

		// The existing password may be a code sent by FetchForgotPasswordService.
		shop.on("FetchResetPasswordService", request -> {
			JsonObject user = shop.user(request.get("customer_id"));
			String existing = request.get("existing_password");
			if (request.get("new_password").isEmpty()) {
				return ShopServer.reply("0", "A new password is required");
			}
			if (user == null || existing.isEmpty()
					|| !(user.get("password").getAsString().equals(existing) || takeCode(shop, user, existing))) {
				return ShopServer.reply("0", "Wrong password or code");
			}
			user.addProperty("password", request.get("new_password"));
			return ShopServer.reply("1", "Password reset");
		});

		shop.on("FetchViewProfileService", request -> {
			JsonObject user = shop.user(request.get("user_email"));
			if (user == null) {
				return ShopServer.reply("0", "No account for " + request.get("user_email"));
			}
			JsonObject profile = profile(user);
			JsonObject extra = user.has("extra_fields") ? user.getAsJsonObject("extra_fields").deepCopy() : new JsonObject();
			extra.addProperty("telephone", user.get("telephone").getAsString());
			profile.add("extra_fields", extra);
			if (user.has("virtual_account")) {
				profile.add("virtual_account", user.get("virtual_account"));
			}
			profile.add("paylater", Wallet.paylaterProfile(shop, user));
			JsonObject reply = ShopServer.reply("1", "Profile of " + user.get("email").getAsString());
			ShopServer.data(reply).addProperty("password_available", passwordAvailable(user));
			ShopServer.data(reply).add("user", profile);
			return reply;
		});

		shop.on("ShowProfile", request -> {
			JsonObject user = shop.user(request.get("qes_app_user_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonObject reply = ShopServer.reply("1", "Profile of " + user.get("email").getAsString());
			ShopServer.data(reply).add("user", profile(user));
			return reply;
		});

		shop.on("FetchCustomerCheckService", request -> {
			JsonObject user = shop.user(request.get("customer_id"));
			if (user == null) {
				return ShopServer.reply("0", "No customer " + request.get("customer_id"));
			}
			boolean active = user.get("is_active").getAsString().equals("1");
			return ShopServer.reply(active ? "1" : "0", "Customer " + user.get("email").getAsString() + (active ? " is active" : " is not active"));
		});

		shop.on("FetchNewsletterInfoService", request -> {
			JsonObject user = shop.user(request.get("qes_app_user_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonArray subscribers = accounts(shop).getAsJsonArray("newsletter");
			if (subscribers.contains(user.get("qes_app_user_id"))) {
				return ShopServer.reply("1", user.get("email").getAsString() + " is already subscribed");
			}
			subscribers.add(user.get("qes_app_user_id"));
			return ShopServer.reply("1", user.get("email").getAsString() + " is subscribed to the newsletter");
		});

		shop.on("FetchContactInfoService", request -> {
			if (request.get("name").isEmpty() || !request.get("email").contains("@") || request.get("subject").isEmpty()) {
				return ShopServer.reply("0", "Name, subject and a valid email are required");
			}
			return ShopServer.reply("1", "Thank you " + request.get("name") + ", message " + keep(shop, "contact", request)
					+ " is received (" + count(shop, "contact", "email", request.get("email")) + " from you so far)");
		});

		shop.on("SellerInquirySubmit", request -> {
			if (request.get("msg").isEmpty() || !request.get("company_email").contains("@")) {
				return ShopServer.reply("0", "A message and a valid email are required");
			}
			return ShopServer.reply("1", "Thank you " + request.get("company_name") + ", feedback " + keep(shop, "feedback", request)
					+ " is received (" + count(shop, "feedback", "company_email", request.get("company_email")) + " from you so far)");
		});

		shop.on("FetchWebPopUpInfoService", request -> {
			JsonArray pages = new JsonArray();
			for (JsonElement popup : accounts(shop).getAsJsonArray("web_popups")) {
				if (popup.getAsJsonObject().get("type").getAsString().equals(request.get("s_type"))) {
					JsonObject page = new JsonObject();
					page.add("page_content", popup.getAsJsonObject().get("page_content"));
					pages.add(page);
				}
			}
			if (pages.size() == 0) {
				return ShopServer.reply("0", "No pop-up of type " + request.get("s_type"));
			}
			JsonObject reply = ShopServer.reply("1", pages.size() + " pop-up(s) of type " + request.get("s_type"));
			ShopServer.data(reply).add("pages", pages);
			return reply;
		});

		// A GET: the caller's address as this server sees it, as plain text.
		shop.on("FetchPublicIPAddress", request -> request.remoteAddress);

		// Read at the top level: status, msg and details.
		shop.on("FetchUserZipcodeService", request -> {
			JsonObject place = accounts(shop).getAsJsonObject("zipcodes").getAsJsonObject(request.get("user_zipcode"));
			JsonObject reply = ShopServer.data(place == null
					? ShopServer.reply("0", "We do not deliver to zip code " + request.get("user_zipcode"))
					: ShopServer.reply("1", "We deliver to " + place.get("city").getAsString()));
			if (place != null) {
				reply.add("details", place);
			}
			return reply;
		});
	}

	/** The user's fields that the app keeps, without the password. */
	static JsonObject profile(JsonObject user) {
		JsonObject profile = new JsonObject();
		profile.addProperty("qes_app_user_id", user.get("qes_app_user_id").getAsString());
		profile.addProperty("app_user_email", user.get("email").getAsString());
		profile.addProperty("is_active", user.get("is_active").getAsString());
		profile.addProperty("group_id", user.get("group_id").getAsString());
		profile.addProperty("firstname", user.get("firstname").getAsString());
		profile.addProperty("lastname", user.get("lastname").getAsString());
		return profile;
	}

	private static JsonObject accounts(ShopServer shop) {
		return shop.data.getAsJsonObject("accounts");
	}

	/** The user with that id, email or telephone, or null. */
	private static JsonObject find(ShopServer shop, String idEmailOrPhone) {
		JsonObject user = shop.user(idEmailOrPhone);
		for (JsonElement each : shop.data.getAsJsonArray("users")) {
			if (user == null && !idEmailOrPhone.isEmpty() && each.getAsJsonObject().get("telephone").getAsString().equals(idEmailOrPhone)) {
				user = each.getAsJsonObject();
			}
		}
		return user;
	}

	private static String passwordAvailable(JsonObject user) {
		return user.get("password").getAsString().isEmpty() ? "0" : "1";
	}

	/** Makes a new code for the user, keeps it and "sends" it; returns where it went. */
	private static String sendCode(ShopServer shop, JsonObject user) {
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		accounts(shop).getAsJsonObject("codes").addProperty(user.get("qes_app_user_id").getAsString(), code);
		String to = user.get("email").getAsString();
		System.out.println("[shop stand-in] message to " + to + ": your code is " + code);
		return to;
	}

	private static JsonObject sendCodeTo(ShopServer shop, JsonObject user, String asked) {
		return user == null ? ShopServer.reply("0", "No account for " + asked)
				: ShopServer.reply("1", "A code was sent to " + sendCode(shop, user));
	}

	/** Whether the code is the one kept for the user; a right code is used up. */
	private static boolean takeCode(ShopServer shop, JsonObject user, String code) {
		JsonObject codes = accounts(shop).getAsJsonObject("codes");
		String id = user.get("qes_app_user_id").getAsString();
		if (code.isEmpty() || !codes.has(id) || !codes.get(id).getAsString().equals(code)) {
			return false;
		}
		codes.remove(id);
		return true;
	}

	/** Keeps the request's fields in accounts.NAME under a new id; returns the id. */
	private static String keep(ShopServer shop, String name, ShopServer.Request request) {
		JsonObject kept = request.body.deepCopy();
		kept.addProperty("id", shop.newId());
		accounts(shop).getAsJsonArray(name).add(kept);
		return kept.get("id").getAsString();
	}

	private static int count(ShopServer shop, String name, String key, String value) {
		int count = 0;
		for (JsonElement each : accounts(shop).getAsJsonArray(name)) {
			count += each.getAsJsonObject().get(key).getAsString().equals(value) ? 1 : 0;
		}
		return count;
	}
}
