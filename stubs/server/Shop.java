/*
 * Part of the server stand-in: the shop (home, categories, search, product detail, favourites,
 * comments) and the lines that "add to cart" puts in the user's cart.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class Shop {

	static void register(Server server) throws JSONException {
		JSONObject shop = server.data.getJSONObject("Shop");
		server.on("/weshop/shop/wsindex", params -> Server.ok().put("Title", shop.getString("Title"))
				.put("LogoUrl", shop.getString("LogoUrl")).put("Query", "shopId=" + shop.getInt("ID"))
				.put("Categories", shop.getJSONArray("Categories")));
		// A page of the products of the category (0: all, a category: its sub-categories too) whose
		// names hold every keyword.
		server.on("/weshop/shop/WsSearchItems", params -> {
			long category = Long.parseLong(params.getOrDefault("cid", "0"));
			String[] words = params.getOrDefault("keywords", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
			JSONArray found = new JSONArray();
			JSONArray items = shop.getJSONArray("Items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				boolean match = category == 0 || item.getLong("Cat") == category || item.getLong("Cat") / 10 == category;
				for (String word : words) {
					match &= item.getString("Name").toLowerCase(Locale.ROOT).contains(word);
				}
				if (match) {
					found.put(goods(shop, item));
				}
			}
			if (found.length() == 0) {
				return Server.answer(false, words[0].isEmpty() ? "There are no products here yet." : "No product matches \"" + params.get("keywords").trim() + "\".");
			}
			int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
			int page = Integer.parseInt(params.getOrDefault("CurrentPage", "0"));
			JSONArray pageItems = new JSONArray();
			for (int i = page * size; i < Math.min(found.length(), (page + 1) * size); i++) {
				pageItems.put(found.get(i));
			}
			return Server.ok().put("Items", pageItems).put("PageInfo", new JSONObject().put("CurrentPage", page)
					.put("TotalPages", (found.length() + size - 1) / size));
		});
		server.on("/weshop/item/WsItemDetails", params -> {
			JSONObject item = item(shop, params.get("itemId"));
			if (item == null) {
				return Server.answer(false, "This product is no longer sold.");
			}
			JSONObject user = server.user(params);
			long id = item.getLong("ID");
			JSONArray favorites = new JSONArray();
			boolean favorited = false;
			JSONArray users = server.data.getJSONArray("Users");
			for (int i = 0; i < users.length(); i++) {
				if (findFavorite(users.getJSONObject(i), item) >= 0) {
					favorited |= users.getJSONObject(i) == user;
					favorites.put(favorite(server, users.getJSONObject(i).getString("UserName"), id));
				}
			}
			JSONObject info = new JSONObject().put("ItemID", id).put("GroupID", shop.getInt("ID")).put("Title", item.getString("Name"))
					.put("Description", item.optString("Description")).put("Pictures", pictures(item)).put("Price", item.getDouble("Price"))
					.put("Currency", shop.getString("Currency")).put("Stock", item.getInt("Stock")).put("Options", item.optJSONArray("Options"))
					.put("Favorited", favorited).put("FavoriteCount", favorites.length()).put("Favorites", favorites)
					.put("BuyAction", new JSONObject().put("Title", "Add to cart").put("ActionType", 1302).put("ActionParam", "ItemId=" + id));
			JSONArray comments = item.optJSONArray("Comments");
			JSONArray newest = new JSONArray();
			for (int i = comments == null ? -1 : comments.length() - 1; i >= 0 && newest.length() < 3; i--) {
				newest.put(comment(server, comments.getJSONObject(i), user));
			}
			JSONArray entries = new JSONArray()
					.put(new JSONObject().put("Title", shop.getString("Title")).put("ActionType", 1300).put("ActionParam", "shopId=" + shop.getInt("ID")).put("UseNewTask", true))
					.put(new JSONObject().put("Title", "Seller").put("ActionType", 200009).put("ActionParam", "&hpUid=1"))
					.put(new JSONObject().put("Title", "Cart").put("ActionType", 1400));
			return Server.ok().put("Item", info).put("Detail", new JSONObject().put("ID", id).put("Enabled", item.getInt("Stock") > 0))
					.put("Comments", new JSONObject().put("Items", newest).put("MoreAction", new JSONObject().put("Title", "Comments").put("SourceID", String.valueOf(id)).put("ActionType", 1800).put("ActionParam", "&TargetId=" + id + "&ItemId=" + id)))
					.put("Entries", entries);
		});
		server.on("/weshop/item/WsUserFavAdd", params -> {
			JSONObject user = server.user(params);
			JSONObject item = item(shop, params.get("ItemId"));
			if (user == null || item == null) {
				return Server.answer(false, user == null ? "Please log in first." : "This product is no longer sold.");
			}
			if (findFavorite(user, item) >= 0) {
				return Server.answer(false, "This product is in your favourites already.");
			}
			if (!user.has("Favorites")) {
				user.put("Favorites", new JSONArray());
			}
			JSONObject goods = goods(shop, item);
			user.getJSONArray("Favorites").put(new JSONObject().put("ItemID", item.getLong("ID")).put("Title", item.getString("Name"))
					.put("ImageUrl", goods.getJSONArray("Images").getString(0)).put("Actions", new JSONArray().put(goods.getJSONObject("Action").put("Text", "Open"))));
			return Server.answer(true, "Added to your favourites.").put("Item", favorite(server, user.getString("UserName"), item.getLong("ID")));
		});
		server.on("/weshop/item/WsUserFavDel", params -> {
			JSONObject user = server.user(params);
			JSONObject item = item(shop, params.get("ItemId"));
			int index = user == null || item == null ? -1 : findFavorite(user, item);
			if (index < 0) {
				return Server.answer(false, user == null ? "Please log in first." : "This product is not in your favourites.");
			}
			user.getJSONArray("Favorites").remove(index);
			return Server.answer(true, "Removed from your favourites.").put("Item", favorite(server, user.getString("UserName"), item.getLong("ID")));
		});
		server.on("/weshop/item/WsCommentAdd", params -> {
			JSONObject user = server.user(params);
			JSONObject item = item(shop, params.get("ItemId"));
			if (user == null || item == null) {
				return Server.answer(false, user == null ? "Please log in first." : "This product is no longer sold.");
			}
			String content = params.getOrDefault("Content", "").trim();
			if (content.isEmpty()) {
				return Server.answer(false, "Please write your comment first.");
			}
			if (!item.has("Comments")) {
				item.put("Comments", new JSONArray());
			}
			int id = shop.optInt("LastCommentID", 100) + 1;
			shop.put("LastCommentID", id);
			JSONObject comment = new JSONObject().put("ID", id).put("UserName", user.getString("UserName")).put("Content", content)
					.put("Time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
					.put("ReplyID", Long.parseLong(params.getOrDefault("ReplyCommentId", "0")));
			item.getJSONArray("Comments").put(comment);
			return Server.answer(true, "").put("Comment", comment(server, comment, user));
		});
		server.on("/weshop/item/WsCommentDel", params -> {
			JSONObject user = server.user(params);
			JSONArray items = shop.getJSONArray("Items");
			for (int i = 0; user != null && i < items.length(); i++) {
				JSONArray comments = items.getJSONObject(i).optJSONArray("Comments");
				for (int j = 0; comments != null && j < comments.length(); j++) {
					JSONObject comment = comments.getJSONObject(j);
					if (String.valueOf(comment.getLong("ID")).equals(params.get("CommentId"))) {
						if (!comment.getString("UserName").equals(user.getString("UserName"))) {
							return Server.answer(false, "You can only delete your own comments.");
						}
						comments.remove(j);
						return Server.ok();
					}
				}
			}
			return Server.answer(false, user == null ? "Please log in first." : "This comment was deleted already.");
		});
		// Adds the count of the product (and option) to the user's cart line for it.
		server.on("/weshop/order/WsShopCartAdd", params -> {
			JSONObject user = server.user(params);
			JSONObject item = item(shop, params.get("ItemId"));
			if (user == null || item == null) {
				return Server.answer(false, user == null ? "Please log in first." : "This product is no longer sold.");
			}
			long optionId = Long.parseLong(params.getOrDefault("OptionId", "0"));
			int count = Integer.parseInt(params.getOrDefault("Count", "1"));
			JSONObject option = null;
			JSONArray options = item.optJSONArray("Options");
			for (int i = 0; options != null && i < options.length(); i++) {
				if (options.getJSONObject(i).getLong("ID") == optionId) {
					option = options.getJSONObject(i);
				}
			}
			if (options != null && option == null) {
				return Server.answer(false, "Please choose an option.");
			}
			JSONArray cart = shop.getJSONArray("Cart");
			JSONObject line = null;
			for (int i = 0; i < cart.length(); i++) {
				JSONObject l = cart.getJSONObject(i);
				if (l.getString("UserName").equals(user.getString("UserName")) && l.getLong("ItemID") == item.getLong("ID") && l.getLong("OptionID") == optionId) {
					line = l;
				}
			}
			int had = line == null ? 0 : line.getInt("Count");
			int stock = option == null ? item.getInt("Stock") : option.getInt("Stock");
			if (count < 1 || had + count > stock) {
				return Server.answer(false, "Only " + stock + " left in stock.");
			}
			if (line == null) {
				shop.put("LastLineID", shop.optLong("LastLineID") + 1);
				line = new JSONObject().put("ID", shop.getLong("LastLineID")).put("UserName", user.getString("UserName")).put("ItemID", item.getLong("ID")).put("OptionID", optionId)
						.put("OptionName", option == null ? "" : option.getString("Name")).put("Price", option == null ? item.getDouble("Price") : option.getDouble("Price"));
				cart.put(line);
			}
			line.put("Count", had + count);
			return Server.answer(true, "Added to your cart.");
		});
		server.on("/weshop/order/WsShopCartListSimple", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			int count = 0;
			JSONArray cart = shop.getJSONArray("Cart");
			for (int i = 0; i < cart.length(); i++) {
				if (cart.getJSONObject(i).getString("UserName").equals(user.getString("UserName"))) {
					count += cart.getJSONObject(i).getInt("Count");
				}
			}
			return Server.ok().put("Count", count);
		});
		server.on("/weshop/user/WsUserInfo", params -> {
			JSONObject user = server.user(params);
			return user == null ? Server.answer(false, "Please log in first.") : Server.ok().put("UserName", user.getString("UserName"));
		});
	}

	static JSONObject item(JSONObject shop, String id) throws JSONException {
		JSONArray items = shop.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			if (String.valueOf(items.getJSONObject(i).getLong("ID")).equals(id)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	static JSONArray pictures(JSONObject item) throws JSONException {
		JSONArray pictures = item.optJSONArray("Pictures");
		return pictures != null ? pictures : new JSONArray().put("/img/item" + item.getLong("ID") + ".png");
	}

	/** A product of a list, with the action that opens its detail. */
	static JSONObject goods(JSONObject shop, JSONObject item) throws JSONException {
		return new JSONObject().put("ID", item.getLong("ID")).put("Name", item.getString("Name")).put("Price", item.getDouble("Price"))
				.put("Currency", shop.getString("Currency")).put("Images", pictures(item))
				.put("Action", new JSONObject().put("Title", item.getString("Name")).put("ActionType", 1301)
						.put("SourceID", String.valueOf(item.getLong("ID"))).put("ActionParam", "itemId=" + item.getLong("ID")).put("UseNewTask", true));
	}

	/** The place of the product in the user's favourites (the rows of his favourites list), or -1. */
	private static int findFavorite(JSONObject user, JSONObject item) throws JSONException {
		JSONArray favorites = user.optJSONArray("Favorites");
		for (int i = 0; favorites != null && i < favorites.length(); i++) {
			if (favorites.getJSONObject(i).optLong("ItemID") == item.getLong("ID")) {
				return i;
			}
		}
		return -1;
	}

	private static JSONObject favorite(Server server, String userName, long itemId) throws JSONException {
		return new JSONObject().put("ItemID", itemId).put("UserID", userId(server, userName)).put("AvatarUrl", "/img/avatar_" + userName + ".png");
	}

	static JSONObject comment(Server server, JSONObject comment, JSONObject user) throws JSONException {
		String name = comment.getString("UserName");
		return new JSONObject(comment.toString()).put("UserID", userId(server, name)).put("AvatarUrl", "/img/avatar_" + name + ".png")
				.put("Mine", user != null && name.equals(user.getString("UserName")));
	}

	/** A user's number: his place among the users. */
	static int userId(Server server, String userName) throws JSONException {
		JSONArray users = server.data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("UserName").equals(userName)) {
				return i + 1;
			}
		}
		return 0;
	}
}
