/*
 * The shop server stand-in (not part of the app): its wallet and pay-later paths. Each user has a
 * wallet (made on first use) with a balance and transactions, and may have bank details; a
 * pay-later account holds a credit limit, orders bought on credit and a history. Paying orders
 * gives a payment page on this server that marks them paid when it is visited.
 */
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class Wallet {

	/** The shop: the seller of every wallet and bank record. */
	private static final String SELLER = "1";

	static void register(ShopServer shop) {
		shop.on("FetchMyWalletInfoService", request -> {
			JsonObject user = shop.user(request.get("qes_app_user_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			JsonObject wallet = wallet(shop, user);
			JsonObject reply = ShopServer.reply("1", "Wallet balance $" + wallet.get("w_amount").getAsString());
			JsonObject data = ShopServer.data(reply);
			if (wallet.has("referral_code")) {
				data.add("referral_code", wallet.get("referral_code"));
			}
			JsonArray banks = new JsonArray();
			JsonObject bank = area(shop, "banks").getAsJsonObject(id(user));
			if (bank != null) {
				banks.add(bank);
			}
			data.add("bank_info", banks);
			data.add("details", newestFirst(wallet.getAsJsonArray("transactions")));
			JsonObject info = new JsonObject();
			info.add("wallet_id", wallet.get("wallet_id"));
			info.addProperty("seller_id", SELLER);
			info.addProperty("app_customer_id", id(user));
			info.add("w_amount", wallet.get("w_amount"));
			info.add("last_updated_at", wallet.get("last_updated_at"));
			JsonArray infos = new JsonArray();
			infos.add(info);
			data.add("wallet_info", infos);
			return reply;
		});

		shop.on("Fetch_AddWalletMoney", request -> {
			JsonObject user = shop.user(request.get("email"));
			BigDecimal amount = money(request.get("amount"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			if (amount == null || amount.signum() <= 0) {
				return ShopServer.reply("0", "Amount must be a number above 0");
			}
			if (request.get("pay_id").isEmpty()) {
				return ShopServer.reply("0", "Payment id is required");
			}
			JsonObject wallet = wallet(shop, user);
			JsonObject transaction = move(shop, user, wallet, amount, "Added to wallet, payment " + request.get("pay_id"));
			JsonObject reply = ShopServer.reply("1", "Added $" + text(amount) + " to the wallet");
			JsonObject details = new JsonObject();
			details.addProperty("url", shop.url() + "wallet_receipt?transaction_id=" + transaction.get("transaction_id").getAsString());
			details.add("wallet_id", wallet.get("wallet_id"));
			ShopServer.data(reply).add("details", details);
			return reply;
		});

		shop.on("wallet_receipt", request -> {
			for (Map.Entry<String, JsonElement> wallet : area(shop, "wallets").entrySet()) {
				for (JsonElement row : wallet.getValue().getAsJsonObject().getAsJsonArray("transactions")) {
					JsonObject transaction = row.getAsJsonObject();
					if (transaction.get("transaction_id").getAsString().equals(request.query.get("transaction_id"))) {
						return page(transaction.get("w_desc").getAsString() + ": $" + transaction.get("w_amount").getAsString()
								+ ", balance $" + transaction.get("total_summary").getAsString());
					}
				}
			}
			return page("No such transaction");
		});

		// The app sends the payment under "id" and the order id under "wallet_id".
		shop.on("FetchWalletAmountInfoService", request -> {
			JsonObject user = shop.user(request.get("email"));
			String orderId = request.get("wallet_id");
			BigDecimal amount = money(request.get("amount"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			if (orderId.isEmpty() || amount == null || amount.signum() <= 0) {
				return ShopServer.reply("0", "An order id and an amount above 0 are required");
			}
			JsonObject wallet = wallet(shop, user);
			BigDecimal used = amount.min(money(wallet.get("w_amount").getAsString()));
			JsonObject reply;
			if (used.signum() > 0) {
				move(shop, user, wallet, used.negate(), "Used for order " + orderId + ", payment " + request.get("id"));
				reply = ShopServer.reply("1", "Used $" + text(used) + " from the wallet for order " + orderId);
			} else {
				reply = ShopServer.reply("0", "The wallet is empty");
			}
			JsonObject account = area(shop, "paylater").getAsJsonObject(id(user));
			ShopServer.data(reply).addProperty("wallet_amt_use", text(used));
			ShopServer.data(reply).addProperty("credit_limit", account == null ? "0.00" : text(available(account)));
			return reply;
		});

		shop.on("UpdateBankInfoService", request -> {
			JsonObject user = shop.user(request.get("customer_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			String holder = request.get("account_holder_name").trim();
			if (holder.isEmpty() || request.get("bank_name").isEmpty() || request.get("account_number").isEmpty() || request.get("ifsc").isEmpty()) {
				return ShopServer.reply("0", "Account holder, bank name, account number and IFSC are required");
			}
			JsonObject banks = area(shop, "banks");
			JsonObject old = banks.getAsJsonObject(id(user));
			JsonObject bank = new JsonObject();
			bank.addProperty("bank_id", old == null ? shop.newId() : old.get("bank_id").getAsString());
			bank.addProperty("seller_id", SELLER);
			bank.addProperty("app_customer_id", id(user));
			bank.addProperty("bank_name", request.get("bank_name"));
			bank.addProperty("bank_account_number", request.get("account_number"));
			bank.addProperty("bank_ifsc", request.get("ifsc"));
			bank.addProperty("status", "1");
			bank.addProperty("created_at", now());
			bank.addProperty("first_name", holder.split("\\s+", 2)[0]);
			bank.addProperty("last_name", holder.contains(" ") ? holder.split("\\s+", 2)[1] : "");
			banks.add(id(user), bank);
			return ShopServer.reply("1", old == null ? "Bank details saved" : "Bank details updated");
		});

		shop.on("SendBankRequestInfoService", request -> {
			JsonObject user = shop.user(request.get("customer_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			if (request.get("request_data").trim().isEmpty()) {
				return ShopServer.reply("0", "Please write your request");
			}
			JsonObject sent = new JsonObject();
			sent.addProperty("request_id", shop.newId());
			sent.addProperty("customer_id", id(user));
			sent.addProperty("request_data", request.get("request_data"));
			sent.addProperty("created_at", now());
			list(shop, "bank_requests").add(sent);
			return ShopServer.reply("1", "Request " + sent.get("request_id").getAsString() + " sent: " + request.get("request_data"));
		});

		shop.on("getPaylater_Transaction_History", request -> {
			JsonObject user = shop.user(request.get("qes_app_user_id"));
			JsonObject account = user == null ? null : area(shop, "paylater").getAsJsonObject(id(user));
			if (account == null) {
				return noAccount(shop, user);
			}
			JsonObject reply = ShopServer.reply("1", "Pay later credit");
			JsonObject data = ShopServer.data(reply);
			data.addProperty("total_available_credit", account.get("credit_limit").getAsString());
			data.addProperty("available_credit", text(available(account)));
			data.addProperty("utilized_credit", text(due(account)));
			data.add("history", newestFirst(account.getAsJsonArray("history")));
			return reply;
		});

		shop.on("getPaylater_PendingOrder", request -> {
			JsonObject user = shop.user(request.get("qes_app_user_id"));
			JsonObject account = user == null ? null : area(shop, "paylater").getAsJsonObject(id(user));
			if (account == null) {
				return noAccount(shop, user);
			}
			JsonArray unpaid = new JsonArray();
			for (JsonElement order : account.getAsJsonArray("orders")) {
				if (order.getAsJsonObject().get("status").getAsString().equals("unpaid")) {
					unpaid.add(order);
				}
			}
			if (unpaid.size() == 0) {
				return ShopServer.reply("0", "No unpaid pay later orders");
			}
			JsonObject reply = ShopServer.reply("1", unpaid.size() + " unpaid orders");
			ShopServer.data(reply).addProperty("due_amount", text(due(account)));
			ShopServer.data(reply).add("details", unpaid);
			return reply;
		});

		shop.on("paylater_PendingOrderPayment", request -> {
			JsonObject user = shop.user(request.get("qes_app_user_id"));
			JsonObject account = user == null ? null : area(shop, "paylater").getAsJsonObject(id(user));
			if (account == null) {
				return noAccount(shop, user);
			}
			String codes = request.get("order_id").trim();
			if (codes.isEmpty()) {
				return ShopServer.reply("0", "Please select order for payment");
			}
			BigDecimal sum = BigDecimal.ZERO;
			for (String code : codes.split(",")) {
				JsonObject order = unpaidOrder(account, code.trim());
				if (order == null) {
					return ShopServer.reply("0", "Order " + code.trim() + " is not an unpaid order of yours");
				}
				sum = sum.add(money(order.get("grand_total").getAsString()));
			}
			BigDecimal total = money(request.get("o_total"));
			if (total == null || total.compareTo(sum) != 0) {
				return ShopServer.reply("0", "The total does not match the orders ($" + text(sum) + ")");
			}
			JsonObject payment = new JsonObject();
			payment.addProperty("paylater_id", shop.newId());
			payment.addProperty("qes_app_user_id", id(user));
			payment.addProperty("order_codes", codes);
			payment.addProperty("total", text(sum));
			payment.addProperty("paid", "0");
			area(shop, "paylater_payments").add(payment.get("paylater_id").getAsString(), payment);
			JsonObject reply = ShopServer.reply("1", "Pay $" + text(sum));
			JsonObject details = new JsonObject();
			details.addProperty("url", shop.url() + "paylater_pay?paylater_id=" + payment.get("paylater_id").getAsString());
			details.add("paylater_id", payment.get("paylater_id"));
			ShopServer.data(reply).add("details", details);
			return reply;
		});

		// The payment page: visiting it pays the orders.
		shop.on("paylater_pay", request -> {
			JsonObject payment = area(shop, "paylater_payments").getAsJsonObject(String.valueOf(request.query.get("paylater_id")));
			if (payment == null) {
				return page("No such payment");
			}
			if (payment.get("paid").getAsString().equals("1")) {
				return page("This payment is already done");
			}
			JsonObject account = area(shop, "paylater").getAsJsonObject(payment.get("qes_app_user_id").getAsString());
			String[] codes = payment.get("order_codes").getAsString().split(",");
			for (String code : codes) {
				if (unpaidOrder(account, code.trim()) == null) {
					return page("Order " + code.trim() + " is already paid");
				}
			}
			for (String code : codes) {
				unpaidOrder(account, code.trim()).addProperty("status", "paid");
			}
			payment.addProperty("paid", "1");
			account.getAsJsonArray("history").add(historyRow("Paid " + payment.get("order_codes").getAsString(), payment.get("total").getAsString(), "credit"));
			return page("Payment done: $" + payment.get("total").getAsString() + " for " + payment.get("order_codes").getAsString());
		});

		shop.on("FetchAddUpdatePayLaterService", request -> {
			JsonObject user = shop.user(request.get("user_id"));
			if (user == null) {
				return ShopServer.reply("0", "No such user");
			}
			if (request.get("name").trim().isEmpty() || request.get("phone").trim().isEmpty() || request.get("email").trim().isEmpty()) {
				return ShopServer.reply("0", "Name, phone and email are required");
			}
			JsonObject requests = area(shop, "paylater_requests");
			boolean update = requests.has(id(user));
			JsonObject stored = request.body.deepCopy();
			stored.addProperty("created_at", now());
			requests.add(id(user), stored);
			return ShopServer.reply("1", update ? "Pay later request updated" : "Pay later request received, it will be reviewed");
		});
	}

	/** The profile's "paylater" list: the user's account, filled in from the user's request; empty without one. */
	static JsonArray paylaterProfile(ShopServer shop, JsonObject user) {
		JsonArray paylater = new JsonArray();
		JsonObject account = area(shop, "paylater").getAsJsonObject(id(user));
		if (account == null) {
			return paylater;
		}
		JsonObject asked = area(shop, "paylater_requests").has(id(user)) ? area(shop, "paylater_requests").getAsJsonObject(id(user)) : new JsonObject();
		JsonObject entry = new JsonObject();
		entry.addProperty("pay_id", id(user));
		entry.addProperty("status", "approved");
		for (String key : new String[] {"credit_limit", "payment_terms", "business_type", "business_category", "monthly_turnover",
				"pancard", "aadharcard", "address_proof", "pancard_url", "aadharcard_url", "address_proof_url"}) {
			JsonElement value = account.has(key) ? account.get(key) : asked.get(key);
			entry.add(key, value != null ? value : key.endsWith("_url") ? new JsonArray() : new JsonPrimitive(""));
		}
		paylater.add(entry);
		return paylater;
	}

	private static JsonObject noAccount(ShopServer shop, JsonObject user) {
		if (user == null) {
			return ShopServer.reply("0", "No such user");
		}
		return ShopServer.reply("0", area(shop, "paylater_requests").has(id(user))
				? "Your pay later request is under review" : "No pay later account: sign up for pay later first");
	}

	/** The user's wallet, made empty on first use. */
	private static JsonObject wallet(ShopServer shop, JsonObject user) {
		JsonObject wallets = area(shop, "wallets");
		if (!wallets.has(id(user))) {
			JsonObject wallet = new JsonObject();
			wallet.addProperty("wallet_id", "W" + id(user));
			wallet.addProperty("w_amount", "0.00");
			wallet.addProperty("last_updated_at", now());
			wallet.add("transactions", new JsonArray());
			wallets.add(id(user), wallet);
		}
		return wallets.getAsJsonObject(id(user));
	}

	/** Adds (or, negative, takes) the amount to the wallet and records the transaction. */
	private static JsonObject move(ShopServer shop, JsonObject user, JsonObject wallet, BigDecimal amount, String description) {
		BigDecimal balance = money(wallet.get("w_amount").getAsString()).add(amount);
		wallet.addProperty("w_amount", text(balance));
		wallet.addProperty("last_updated_at", now());
		JsonObject transaction = new JsonObject();
		transaction.addProperty("transaction_id", shop.newId());
		transaction.add("wallet_id", wallet.get("wallet_id"));
		transaction.addProperty("seller_id", SELLER);
		transaction.addProperty("to_customer_id", amount.signum() > 0 ? id(user) : "");
		transaction.addProperty("from_customer_id", amount.signum() > 0 ? "" : id(user));
		transaction.addProperty("w_amount", text(amount.abs()));
		transaction.addProperty("w_desc", description);
		transaction.addProperty("w_type", amount.signum() > 0 ? "credit" : "debit");
		transaction.addProperty("credit", text(amount.max(BigDecimal.ZERO)));
		transaction.addProperty("debit", text(amount.negate().max(BigDecimal.ZERO)));
		transaction.addProperty("total_summary", text(balance));
		transaction.addProperty("currency_symbol", "$");
		transaction.addProperty("currency", "USD");
		transaction.addProperty("status", "1");
		transaction.add("first_name", user.get("firstname"));
		transaction.add("last_name", user.get("lastname"));
		transaction.addProperty("created_at", now());
		wallet.getAsJsonArray("transactions").add(transaction);
		return transaction;
	}

	private static JsonObject unpaidOrder(JsonObject account, String code) {
		for (JsonElement element : account.getAsJsonArray("orders")) {
			JsonObject order = element.getAsJsonObject();
			if (order.get("order_code").getAsString().equals(code) && order.get("status").getAsString().equals("unpaid")) {
				return order;
			}
		}
		return null;
	}

	/** The sum of the unpaid orders: the credit in use. */
	private static BigDecimal due(JsonObject account) {
		BigDecimal due = BigDecimal.ZERO;
		for (JsonElement order : account.getAsJsonArray("orders")) {
			if (order.getAsJsonObject().get("status").getAsString().equals("unpaid")) {
				due = due.add(money(order.getAsJsonObject().get("grand_total").getAsString()));
			}
		}
		return due;
	}

	private static BigDecimal available(JsonObject account) {
		return money(account.get("credit_limit").getAsString()).subtract(due(account));
	}

	private static JsonObject historyRow(String description, String amount, String type) {
		JsonObject row = new JsonObject();
		row.addProperty("description", description);
		row.addProperty("amount", amount);
		row.addProperty("type", type);
		row.addProperty("created_at", now());
		return row;
	}

	private static JsonArray newestFirst(JsonArray rows) {
		JsonArray reversed = new JsonArray();
		for (int i = rows.size() - 1; i >= 0; i--) {
			reversed.add(rows.get(i));
		}
		return reversed;
	}

	/** An object of the "wallet" area of the shop's data, made empty when missing. */
	private static JsonObject area(ShopServer shop, String name) {
		JsonObject wallet = shop.data.getAsJsonObject("wallet");
		if (!wallet.has(name)) {
			wallet.add(name, new JsonObject());
		}
		return wallet.getAsJsonObject(name);
	}

	private static JsonArray list(ShopServer shop, String name) {
		JsonObject wallet = shop.data.getAsJsonObject("wallet");
		if (!wallet.has(name)) {
			wallet.add(name, new JsonArray());
		}
		return wallet.getAsJsonArray(name);
	}

	private static String id(JsonObject user) {
		return user.get("qes_app_user_id").getAsString();
	}

	/** The amount rounded to cents, or null when it is not a number. */
	private static BigDecimal money(String text) {
		try {
			return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String text(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	private static String page(String text) {
		return "<html><body><p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
	}
}
