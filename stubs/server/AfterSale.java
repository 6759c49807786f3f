/*
 * Part of the server stand-in: after the sale. The user's orders (the shop's "Orders") by state,
 * with the links that each state offers, the steps of their shipments, receipt, uploaded pictures,
 * and evaluations, which join the products' comments.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

final class AfterSale {
	/** Order states, as the filter types number them (8: a refund is asked for). */
	static final int UNPAID = 3, PAID = 4, SHIPPED = 5, RECEIVED = 6, DONE = 7;
	private static final String[] STATE_TEXTS = { "Waiting for payment", "Paid, waiting for shipment", "Shipped", "Received, waiting for your evaluation", "Completed", "Refund asked for" };

	static void register(Server server) throws JSONException {
		JSONObject shop = server.data.getJSONObject("Shop");
		// A page of the user's orders, newest first: all (FilterType 0) or those in the filter's state.
		server.on("/weshop/order/WsOrderList", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			int filter = Integer.parseInt(params.getOrDefault("FilterType", "0"));
			int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
			int skip = (Integer.parseInt(params.getOrDefault("CurrentPage", "1")) - 1) * size;
			JSONArray orders = orders(shop);
			JSONArray page = new JSONArray();
			for (int i = orders.length() - 1; i >= 0 && page.length() < size; i--) {
				JSONObject order = orders.getJSONObject(i);
				if (order.getString("UserName").equals(user.getString("UserName")) && (filter == 0 || state(order) == filter) && skip-- <= 0) {
					page.put(listed(shop, order));
				}
			}
			if (page.length() == 0) {
				return Server.answer(false, "You have no orders here.");
			}
			return Server.ok().put("Orders", page);
		});
		server.on("/weshop/order/WsOrderLogistics", params -> {
			JSONObject order = order(server, shop, params);
			if (order == null || state(order) < SHIPPED) {
				return Server.answer(false, order == null ? "There is no such order." : "This order has not been shipped yet.");
			}
			JSONArray steps = order.getJSONArray("Logistics");
			JSONArray records = new JSONArray();
			for (int i = steps.length() - 1; i >= 0; i--) {
				records.put(steps.get(i));
			}
			return Server.ok().put("Detail", new JSONObject().put("Records", records));
		});
		server.on("/weshop/order/WsOrderReceive", params -> {
			JSONObject order = order(server, shop, params);
			if (order == null || state(order) != SHIPPED) {
				return Server.answer(false, order == null ? "There is no such order." : "This order is not on its way.");
			}
			order.put("State", RECEIVED);
			step(order, "Received by the buyer");
			return Server.answer(true, "Thank you: the order is received. Please evaluate it.");
		});
		server.on("/api/PicUpload", params -> {
			JSONObject user = server.user(params);
			if (user == null || !params.containsKey("File0")) {
				return Server.answer(false, user == null ? "Please log in first." : "There is no picture.");
			}
			if (!shop.has("Pics")) {
				shop.put("Pics", new JSONArray());
			}
			int id = shop.getJSONArray("Pics").length() + 1;
			shop.getJSONArray("Pics").put(new JSONObject().put("ID", id).put("UserName", user.getString("UserName")).put("Data", params.get("File0")));
			return Server.ok().put("Pics", new JSONArray().put(new JSONObject().put("ID", id).put("Url", "/pics/" + id + ".jpg")));
		});
		server.onFile("/pics/", "image/jpeg", name -> {
			JSONArray pics = shop.optJSONArray("Pics");
			int id = Integer.parseInt(name.substring(0, name.indexOf('.')));
			return pics == null || id < 1 || id > pics.length() ? null : Base64.getDecoder().decode(pics.getJSONObject(id - 1).getString("Data"));
		});
		// Finishes a received order with its evaluation: the text (msg), rating (Score) and the
		// uploaded pictures (PicIds) become a comment on each of its products.
		server.on("/weshop/order/WsOrderFinish", params -> {
			JSONObject order = order(server, shop, params);
			if (order == null || state(order) != RECEIVED) {
				return Server.answer(false, order == null ? "There is no such order." : "This order can't be evaluated now.");
			}
			String text = params.getOrDefault("msg", "").trim();
			if (text.isEmpty()) {
				return Server.answer(false, "Please write your evaluation first.");
			}
			JSONArray images = new JSONArray();
			for (String id : params.getOrDefault("PicIds", "").split(",")) {
				if (!id.isEmpty()) {
					images.put("/pics/" + id + ".jpg");
				}
			}
			JSONArray lines = order.getJSONArray("Lines");
			for (int i = 0; i < lines.length(); i++) {
				JSONObject item = Shop.item(shop, String.valueOf(lines.getJSONObject(i).getLong("ItemID")));
				if (!item.has("Comments")) {
					item.put("Comments", new JSONArray());
				}
				int id = shop.optInt("LastCommentID", 100) + 1;
				shop.put("LastCommentID", id);
				item.getJSONArray("Comments").put(new JSONObject().put("ID", id).put("UserName", order.getString("UserName"))
						.put("Content", text).put("Score", Integer.parseInt(params.getOrDefault("Score", "5"))).put("Images", images).put("Time", now("yyyy-MM-dd HH:mm")));
			}
			order.put("State", DONE);
			return Server.answer(true, "Thank you for your evaluation.");
		});
	}

	static JSONArray orders(JSONObject shop) throws JSONException {
		if (!shop.has("Orders")) {
			shop.put("Orders", new JSONArray());
		}
		return shop.getJSONArray("Orders");
	}

	/** The user's order of the parameters' OID, or null. */
	private static JSONObject order(Server server, JSONObject shop, java.util.Map<String, String> params) throws JSONException {
		JSONObject user = server.user(params);
		JSONArray orders = orders(shop);
		for (int i = 0; user != null && i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (String.valueOf(order.getLong("TID")).equals(params.get("OID")) && order.getString("UserName").equals(user.getString("UserName"))) {
				return order;
			}
		}
		return null;
	}

	/** The order's state; an order that no step moved on is paid or not. */
	static int state(JSONObject order) throws JSONException {
		return order.optInt("State", order.optBoolean("Paid") ? PAID : UNPAID);
	}

	/** Adds a step to the order's shipment, now. */
	static void step(JSONObject order, String content) throws JSONException {
		if (!order.has("Logistics")) {
			order.put("Logistics", new JSONArray());
		}
		order.getJSONArray("Logistics").put(new JSONObject().put("Time", now("yyyy-MM-dd HH:mm:ss")).put("Content", content));
	}

	private static String now(String pattern) {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
	}

	/** The order as the list shows it: its products, total and the links of its state. */
	private static JSONObject listed(JSONObject shop, JSONObject order) throws JSONException {
		long id = order.optLong("TID");
		int state = state(order);
		JSONArray lines = order.getJSONArray("Lines");
		JSONArray products = new JSONArray();
		for (int i = 0; i < lines.length(); i++) {
			JSONObject line = lines.getJSONObject(i);
			JSONObject item = Shop.item(shop, String.valueOf(line.getLong("ItemID")));
			products.put(new JSONObject().put("ItemID", line.getLong("ItemID")).put("OrderID", id).put("ImageUrl", Shop.pictures(item).getString(0))
					.put("Date", order.optString("Time")).put("Action", new JSONObject().put("Title", item.getString("Name")).put("ActionType", 1301)
							.put("SourceID", String.valueOf(item.getLong("ID"))).put("ActionParam", "itemId=" + item.getLong("ID"))));
		}
		JSONArray actions = new JSONArray();
		String oid = "OID=" + id;
		if (state == UNPAID) {
			actions.put(action("Pay", "Pay for order " + id, 1402, "TID=" + id + "&toUID=1").put("PayTypeList", shop.getString("PayTypes"))); // to the seller, as the detail's Seller link
		} else if (state >= SHIPPED) {
			actions.put(action("Logistics", "Shipment of order " + id, 1600, oid));
		}
		if (state == SHIPPED) {
			actions.put(action("Confirm receipt", "Did you receive order " + id + "?", 1602, oid));
		} else if (state == RECEIVED) {
			actions.put(action("Evaluate", "Evaluate order " + id + " and finish it?", 1601, oid));
		}
		String name = Shop.item(shop, String.valueOf(lines.getJSONObject(0).getLong("ItemID"))).getString("Name");
		return new JSONObject().put("ID", id).put("Name", lines.length() > 1 ? name + " and more" : name).put("State", state)
				.put("StateText", STATE_TEXTS[state - UNPAID]).put("Total", order.optDouble("Total", 0)).put("Currency", shop.getString("Currency"))
				.put("SellerID", 1).put("Products", products).put("Actions", actions);
	}

	private static JSONObject action(String text, String title, int type, String param) throws JSONException {
		return new JSONObject().put("Text", text).put("Title", title).put("ActionType", type).put("ActionParam", param);
	}
}
