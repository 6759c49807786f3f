/*
 * Part of the server stand-in: the user's cart lines grouped by shop with their totals, and the
 * orders made from them.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Orders {

	static void register(Server server) throws JSONException {
		JSONObject shop = server.data.getJSONObject("Shop");
		server.on("/weshop/order/WsShopCartList", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			JSONArray lines = lines(shop, user, null);
			JSONArray shops = new JSONArray();
			if (lines.length() > 0) {
				shops.put(new JSONObject().put("ID", shop.getInt("ID")).put("Name", shop.getString("Title")).put("ImageUrl", shop.getString("LogoUrl"))
						.put("Total", total(lines)).put("Items", lines));
			}
			return Server.answer(true, lines.length() > 0 ? "" : "Your cart is empty.").put("Shops", shops).put("Total", total(lines));
		});
		// The order of the checked lines (CartID: their ids), or of a product bought at once (ItemId, OptionId,
		// Count; no CartID), to the user's receiver (the asked one, else the default one, else the first).
		server.on("/weshop/order/WsOrderConfirm", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			String ids = params.getOrDefault("CartID", "");
			JSONArray lines = params.containsKey("ItemId") ? direct(shop, params) : lines(shop, user, ids);
			if (lines.length() == 0) {
				return Server.answer(false, "Please check the lines to buy.");
			}
			JSONObject answer = Server.ok().put("CartID", ids).put("Lines", lines).put("Total", total(lines)).put("Editable", true)
					.put("OrderIdentity", java.util.UUID.randomUUID().toString())
					.put("CartAction", new JSONObject().put("Title", "Cart").put("ActionType", 1400))
					.put("LinkAction", new JSONObject().put("Title", "Terms of sale").put("ActionType", 700).put("ActionID", 70).put("ZID", "7").put("SourceID", "terms"));
			JSONObject receiver = receiver(user, params.get("ReceiverId"));
			return receiver == null ? answer : answer.put("Address", receiver);
		});
		// Makes an order of the lines (or of the product bought at once) to the receiver, once per
		// confirmation, and takes the lines out of the cart.
		Server.Endpoint submit = params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			String ids = params.getOrDefault("CartID", "");
			ids = ids.contains("&") ? ids.substring(0, ids.indexOf('&')) : ids;
			JSONObject receiver = receiver(user, params.get("ReceiverId"));
			JSONArray lines = params.containsKey("ItemId") ? direct(shop, params) : lines(shop, user, ids);
			JSONArray used = shop.has("Identities") ? shop.getJSONArray("Identities") : shop.put("Identities", new JSONArray()).getJSONArray("Identities");
			if (receiver == null || !String.valueOf(receiver.getLong("ID")).equals(params.get("ReceiverId"))) {
				return Server.answer(false, "Please give a receiving address.");
			}
			if (used.join(",").contains("\"" + params.get("OrderIdentity") + "\"")) {
				return Server.answer(false, "This order was submitted already.");
			}
			if (lines.length() == 0) {
				return Server.answer(false, "These lines are no longer in your cart.");
			}
			used.put(params.get("OrderIdentity"));
			long tid = 1001;
			for (int i = 0; i < shop.getJSONArray("Orders").length(); i++) {
				tid = Math.max(tid, shop.getJSONArray("Orders").getJSONObject(i).getLong("TID") + 1);
			}
			shop.getJSONArray("Orders").put(new JSONObject().put("TID", tid).put("UserName", user.getString("UserName")).put("Lines", lines)
					.put("Total", total(lines)).put("Receiver", receiver).put("Paid", false).put("State", 3));
			JSONArray cart = shop.getJSONArray("Cart");
			for (int i = cart.length() - 1; i >= 0; i--) {
				if (cart.getJSONObject(i).getString("UserName").equals(user.getString("UserName")) && ("," + ids + ",").contains("," + cart.getJSONObject(i).getLong("ID") + ",")) {
					cart.remove(i);
				}
			}
			return Server.answer(true, "Your order is made.").put("NeedPay", true).put("TIDs", String.valueOf(tid)).put("PayTypes", shop.getString("PayTypes"));
		};
		server.on("/weshop/order/WsOrderCartSubmit", submit);
		server.on("/weshop/order/WsOrderSubmit", submit);
		// What the pay method starts with for the user's unpaid orders; the pay services take no payment here.
		server.on("/weshop/order/WsOrderPay", params -> {
			JSONArray orders = orders(server, shop, params);
			if (orders.length() == 0) {
				return Server.answer(false, "There is no unpaid order to pay.");
			}
			String tids = params.get("TIDs");
			String total = String.format("%.2f", total(orders));
			String[] infos = {"", "partner=zhui&out_trade_no=" + tids + "&total_fee=" + total, "<upPay><tn>" + tids + "</tn></upPay>",
					"http://" + params.get("Host") + "/web/pay.html", "http://" + params.get("Host") + "/web/pay.html", "ums|" + tids + "|"};
			int type = Integer.parseInt(params.getOrDefault("PayType", "0"));
			return type < 1 || type > 5 ? Server.answer(false, "This pay method is not offered.") : Server.ok().put("PayInfo", infos[type]).put("SignKey", "zhui");
		});
		server.on("/weshop/order/WsOrderPayCheck", params -> {
			JSONArray orders = orders(server, shop, params);
			boolean paid = orders.length() > 0;
			for (int i = 0; i < orders.length(); i++) {
				paid &= orders.getJSONObject(i).optBoolean("Paid", orders.getJSONObject(i).optInt("State") != 3);
			}
			return Server.ok().put("Paid", paid);
		});
	}

	/** The user's orders of the TIDs. */
	static JSONArray orders(Server server, JSONObject shop, java.util.Map<String, String> params) throws JSONException {
		JSONObject user = server.user(params);
		JSONArray found = new JSONArray();
		JSONArray orders = shop.getJSONArray("Orders");
		for (int i = 0; user != null && i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (order.getString("UserName").equals(user.getString("UserName")) && ("," + params.get("TIDs") + "," + params.get("TID") + ",").contains("," + order.getLong("TID") + ",")) {
				found.put(order);
			}
		}
		return found;
	}

	/** The user's receiver of the id, else the default one, else the first; null when the user has none. */
	static JSONObject receiver(JSONObject user, String id) throws JSONException {
		JSONArray receivers = user.optJSONArray("Receivers");
		for (int i = 0; receivers != null && i < receivers.length(); i++) {
			if (String.valueOf(receivers.getJSONObject(i).getLong("ID")).equals(id)) {
				return receivers.getJSONObject(i);
			}
		}
		for (int i = 0; receivers != null && i < receivers.length(); i++) {
			if (receivers.getJSONObject(i).optBoolean("IsDefault")) {
				return receivers.getJSONObject(i);
			}
		}
		return receivers == null || receivers.length() == 0 ? null : receivers.getJSONObject(0);
	}

	/** The user's cart lines (those of the ids when given), each with its product's name, picture and total. */
	static JSONArray lines(JSONObject shop, JSONObject user, String ids) throws JSONException {
		JSONArray lines = new JSONArray();
		JSONArray cart = shop.getJSONArray("Cart");
		for (int i = 0; i < cart.length(); i++) {
			JSONObject line = cart.getJSONObject(i);
			if (line.getString("UserName").equals(user.getString("UserName")) && (ids == null || ("," + ids + ",").contains("," + line.getLong("ID") + ","))) {
				JSONObject item = Shop.item(shop, String.valueOf(line.getLong("ItemID")));
				lines.put(new JSONObject(line.toString()).put("Name", item.getString("Name")).put("ImageUrl", Shop.pictures(item).getString(0))
						.put("Total", line.getDouble("Price") * line.getInt("Count")));
			}
		}
		return lines;
	}

	/** The line of a product bought at once: its option (OptionId, when it has options) and count; none when it isn't sold so. */
	static JSONArray direct(JSONObject shop, java.util.Map<String, String> params) throws JSONException {
		JSONObject item = Shop.item(shop, params.get("ItemId"));
		JSONArray options = item == null ? null : item.optJSONArray("Options");
		JSONObject option = null;
		for (int i = 0; options != null && i < options.length(); i++) {
			if (String.valueOf(options.getJSONObject(i).getLong("ID")).equals(params.get("OptionId"))) {
				option = options.getJSONObject(i);
			}
		}
		if (item == null || options != null && option == null) {
			return new JSONArray();
		}
		double price = option == null ? item.getDouble("Price") : option.getDouble("Price");
		int count = Integer.parseInt(params.getOrDefault("Count", "1"));
		return new JSONArray().put(new JSONObject().put("ItemID", item.getLong("ID")).put("OptionID", option == null ? 0 : option.getLong("ID"))
				.put("OptionName", option == null ? "" : option.getString("Name")).put("Price", price).put("Count", count)
				.put("Name", item.getString("Name")).put("ImageUrl", Shop.pictures(item).getString(0)).put("Total", price * count));
	}

	static double total(JSONArray lines) throws JSONException {
		double total = 0;
		for (int i = 0; i < lines.length(); i++) {
			total += lines.getJSONObject(i).getDouble("Total");
		}
		return total;
	}
}
