/*
 * Part of the server stand-in: the shop user. The login by phone (a code per phone number, kept
 * here and printed in the log as the text message that would carry it), the user's own page with
 * the number of his orders in each state, users' home pages and their followers.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

final class ShopUser {
	/** The order states that the user info screen counts, by their FilterType, and the answer's keys. */
	private static final int[] STATES = { 3, 4, 5, 6, 8 };
	private static final String[] COUNTS = { "PayCount", "ShipCount", "ReceiveCount", "CommentCount", "RefundCount" };

	static void register(Server server) throws JSONException {
		JSONObject shop = server.data.getJSONObject("Shop");
		SecureRandom random = new SecureRandom();
		server.on("/weshop/login/WsUserLoginSendPhoneCode", params -> {
			String phone = params.getOrDefault("phone", "");
			if (!phone.matches("1\\d{10}")) {
				return Server.answer(false, "That is not a mobile phone number.");
			}
			String code = String.valueOf(100000 + random.nextInt(900000));
			codes(server).put(phone, code);
			System.out.println("[sms] to " + phone + ": your login code is " + code);
			return Server.answer(true, "The code was sent to " + phone + ".");
		});
		// Logs the app's user in to the shop with the code sent to the phone; a code serves once.
		server.on("/weshop/login/WsUserLoginByPhone", params -> {
			JSONObject user = server.user(params);
			String phone = params.getOrDefault("phone", "");
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			if (params.getOrDefault("code", "").isEmpty() || !params.get("code").equals(codes(server).optString(phone))) {
				return Server.answer(false, "The code is wrong. Please ask for a new one.");
			}
			codes(server).remove(phone);
			user.put("Phone", phone).put("ShopToken", UUID.randomUUID().toString().replace("-", ""));
			return login(server, user, "Welcome, " + user.getString("UserName") + ".");
		});
		server.on("/weshop/login/WsUserLoginCheck", params -> {
			JSONObject user = server.user(params);
			return user != null && user.has("ShopToken") ? login(server, user, "") : Server.answer(false, "Please log in with your phone.");
		});
		server.on("/weshop/user/WsUserCenter", params -> {
			JSONObject user = server.user(params);
			if (user == null || !user.has("ShopToken")) {
				JSONObject answer = Server.answer(false, "Please log in with your phone first.");
				answer.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(new JSONObject().put("Title", "Log in by phone").put("ActionType", 1700)));
				return answer;
			}
			String name = user.getString("UserName");
			int uid = Shop.userId(server, name);
			JSONArray favorites = new JSONArray();
			JSONArray faved = user.optJSONArray("Favorites");
			for (int i = 0; faved != null && i < faved.length(); i++) {
				JSONObject item = Shop.item(shop, String.valueOf(faved.getJSONObject(i).getLong("ItemID")));
				if (item != null) {
					favorites.put(Shop.goods(shop, item));
				}
			}
			JSONArray ordered = new JSONArray();
			JSONArray orders = orders(shop);
			for (int i = orders.length() - 1; i >= 0; i--) {
				JSONObject order = orders.getJSONObject(i);
				JSONArray lines = order.optJSONArray("Lines");
				JSONObject item = lines == null || lines.length() == 0 ? null : Shop.item(shop, String.valueOf(lines.getJSONObject(0).getLong("ItemID")));
				if (order.getString("UserName").equals(name) && item != null) {
					ordered.put(Shop.goods(shop, item));
				}
			}
			JSONObject info = new JSONObject()
					.put("User", new JSONObject().put("UID", uid).put("Name", name).put("AvatarUrl", "/img/avatar_" + name + ".png").put("Phone", user.getString("Phone")))
					.put("LinkOne", link(new JSONObject().put("Title", shop.getString("Title")).put("ActionType", 1300).put("ActionParam", "shopId=" + shop.getInt("ID"))))
					.put("LinkTwo", link(new JSONObject().put("Title", "My page").put("ActionType", 200009).put("ActionParam", "&hpUid=" + uid)))
					.put("LinkThree", link(new JSONObject().put("Title", "Showcase").put("ActionType", 2).put("ModuleID", "1").put("ActionParam", "id=1")))
					.put("LinkSection", new JSONObject().put("Items", favorites))
					.put("OrderSection", new JSONObject().put("Items", ordered)
							.put("MoreItem", new JSONObject().put("Title", "All orders").put("ActionType", 232).put("ActionParam", "FilterType=0")));
			return Server.ok().put("UserInfo", info);
		});
		// The number of the user's orders in each state.
		server.on("/weshop/order/wsordernumber", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			JSONObject answer = Server.ok();
			JSONArray orders = orders(shop);
			for (int s = 0; s < STATES.length; s++) {
				int count = 0;
				for (int i = 0; i < orders.length(); i++) {
					JSONObject order = orders.getJSONObject(i);
					if (order.getString("UserName").equals(user.getString("UserName")) && AfterSale.state(order) == STATES[s]) {
						count++;
					}
				}
				answer.put(COUNTS[s], count);
			}
			return answer;
		});
		// A page of a user's home: his comments on products (type 3) and his favourites (type 4),
		// or with kid=2 the products that he favoured and commented on, in two groups.
		server.on("/weshop/user/WsUserHome", params -> {
			JSONObject owner = byId(server, params.getOrDefault("hpUid", "0"));
			if (owner == null) {
				return Server.answer(false, "This user does not exist.");
			}
			String name = owner.getString("UserName");
			JSONObject author = new JSONObject().put("UID", Shop.userId(server, name)).put("Name", name).put("AvatarUrl", "/img/avatar_" + name + ".png");
			JSONArray posts = new JSONArray();
			JSONArray commented = new JSONArray();
			JSONArray items = shop.getJSONArray("Items");
			for (int i = 0; i < items.length(); i++) {
				JSONArray comments = items.getJSONObject(i).optJSONArray("Comments");
				boolean any = false;
				for (int j = comments == null ? -1 : comments.length() - 1; j >= 0; j--) {
					if (comments.getJSONObject(j).getString("UserName").equals(name)) {
						posts.put(new JSONObject().put("Type", 3).put("Author", author).put("Content", comments.getJSONObject(j).getString("Content"))
								.put("GoodsInfo", Shop.goods(shop, items.getJSONObject(i))));
						any = true;
					}
				}
				if (any) {
					commented.put(Shop.goods(shop, items.getJSONObject(i)));
				}
			}
			JSONArray favored = new JSONArray();
			JSONArray favorites = owner.optJSONArray("Favorites");
			for (int i = 0; favorites != null && i < favorites.length(); i++) {
				JSONObject favorite = favorites.getJSONObject(i);
				posts.put(new JSONObject().put("Type", 4).put("Author", author).put("Content", "Added to the favourites")
						.put("PostInfo", new JSONObject().put("Text", favorite.getString("Title")).put("ShowArrow", true)
								.put("ImageUrls", new JSONArray().put(favorite.getString("ImageUrl"))).put("Action", favorite.getJSONArray("Actions").getJSONObject(0))));
				JSONObject item = Shop.item(shop, String.valueOf(favorite.getLong("ItemID")));
				if (item != null) {
					favored.put(Shop.goods(shop, item));
				}
			}
			JSONArray entries = posts;
			if ("2".equals(params.get("kid"))) {
				entries = new JSONArray();
				if (favored.length() > 0) {
					entries.put(new JSONObject().put("Group", new JSONObject().put("Title", "Favourites").put("Entries", favored)));
				}
				if (commented.length() > 0) {
					entries.put(new JSONObject().put("Group", new JSONObject().put("Title", "Commented").put("Entries", commented)));
				}
			}
			JSONObject user = server.user(params);
			JSONArray followers = owner.optJSONArray("Followers");
			boolean followed = false;
			for (int i = 0; user != null && followers != null && i < followers.length(); i++) {
				followed |= followers.getString(i).equals(user.getString("UserName"));
			}
			int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
			int page = Integer.parseInt(params.getOrDefault("CurrentPage", "1"));
			JSONArray pageItems = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(entries.length(), page * size); i++) {
				pageItems.put(entries.get(i));
			}
			return Server.ok().put("Items", pageItems)
					.put("PageInfo", new JSONObject().put("CurrentPage", page).put("TotalPages", Math.max(1, (entries.length() + size - 1) / size)))
					.put("Profile", new JSONObject().put("Owner", author).put("Followed", followed).put("FollowerCount", followers == null ? 0 : followers.length())
							.put("RelationInfo", followed ? "You follow " + name : ""));
		});
		server.on("/weshop/user/WsUserFollowDel", params -> {
			JSONObject user = server.user(params);
			JSONObject owner = byId(server, params.getOrDefault("uid", "0"));
			JSONArray followers = owner == null ? null : owner.optJSONArray("Followers");
			for (int i = 0; user != null && followers != null && i < followers.length(); i++) {
				if (followers.getString(i).equals(user.getString("UserName"))) {
					followers.remove(i);
					return Server.answer(true, "You no longer follow " + owner.getString("UserName") + ".").put("RelationInfo", "");
				}
			}
			return Server.answer(false, user == null ? "Please log in first." : "You do not follow this user.");
		});
	}

	/** The codes sent, by phone number. */
	private static JSONObject codes(Server server) throws JSONException {
		if (!server.data.has("PhoneCodes")) {
			server.data.put("PhoneCodes", new JSONObject());
		}
		return server.data.getJSONObject("PhoneCodes");
	}

	private static JSONObject login(Server server, JSONObject user, String message) throws JSONException {
		return Server.answer(true, message).put("UserID", Shop.userId(server, user.getString("UserName")))
				.put("UserName", user.getString("UserName")).put("UserToken", user.getString("ShopToken"));
	}

	private static JSONObject link(JSONObject action) throws JSONException {
		return new JSONObject().put("Url", action);
	}

	/** The shop's orders, of all users. */
	private static JSONArray orders(JSONObject shop) throws JSONException {
		if (!shop.has("Orders")) {
			shop.put("Orders", new JSONArray());
		}
		return shop.getJSONArray("Orders");
	}

	/** The user by his number (his place among the users). */
	private static JSONObject byId(Server server, String id) throws JSONException {
		JSONArray users = server.data.getJSONArray("Users");
		int index = Integer.parseInt(id) - 1;
		return index >= 0 && index < users.length() ? users.getJSONObject(index) : null;
	}
}
