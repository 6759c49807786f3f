/*
 * Part of the server stand-in: the users' messages (to one user, or "*" to everyone), their
 * friends' posts, and the shop's comments as a list, with the approvals of each (one per user).
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Social {

	static void register(Server server) throws JSONException {
		JSONArray messages = server.data.getJSONArray("Messages");
		JSONArray posts = server.data.getJSONArray("Posts");
		JSONObject shop = server.data.getJSONObject("Shop");
		// The posts of the user's friends (every other user), newest first.
		server.on("/weshop/sns/WsFriendDynamic", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			JSONArray feed = new JSONArray();
			for (int i = posts.length() - 1; i >= 0; i--) {
				JSONObject post = posts.getJSONObject(i);
				if (!post.getString("UserName").equals(user.getString("UserName"))) {
					feed.put(new JSONObject(post.toString()).put("Author", new JSONObject().put("Name", post.getString("UserName"))
							.put("AvatarUrl", "/img/avatar_" + post.getString("UserName") + ".png")));
				}
			}
			return page(params, feed);
		});
		// The comments of a product, newest first (self=1: the user's own only), with their approvals.
		server.on("/weshop/item/WsCommentList", params -> {
			JSONObject user = server.user(params);
			JSONObject item = Shop.item(shop, params.get("ItemId"));
			if (item == null) {
				return Server.answer(false, "This product is no longer sold.");
			}
			JSONArray comments = item.optJSONArray("Comments");
			JSONArray rows = new JSONArray();
			for (int i = comments == null ? -1 : comments.length() - 1; i >= 0; i--) {
				JSONObject comment = comments.getJSONObject(i);
				if (!"1".equals(params.get("self")) || user != null && comment.getString("UserName").equals(user.getString("UserName"))) {
					JSONArray approvals = comment.optJSONArray("Approvals");
					rows.put(Shop.comment(server, comment, user).put("Likes", approvals == null ? 0 : approvals.length()));
				}
			}
			JSONObject answer = page(params, rows);
			return answer.put("Paging", answer.remove("PageInfo"));
		});
		// The user approves a comment: once.
		server.on("/weshop/item/WsCommentApproval", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			JSONArray items = shop.getJSONArray("Items");
			for (int i = 0; i < items.length(); i++) {
				JSONArray comments = items.getJSONObject(i).optJSONArray("Comments");
				for (int j = 0; comments != null && j < comments.length(); j++) {
					JSONObject comment = comments.getJSONObject(j);
					if (String.valueOf(comment.getLong("ID")).equals(params.get("commentId"))) {
						if (!comment.has("Approvals")) {
							comment.put("Approvals", new JSONArray());
						}
						JSONArray approvals = comment.getJSONArray("Approvals");
						for (int k = 0; k < approvals.length(); k++) {
							if (approvals.getString(k).equals(user.getString("UserName"))) {
								return Server.answer(false, "You approved this comment already.");
							}
						}
						approvals.put(user.getString("UserName"));
						return Server.answer(true, "Thanks for your approval.");
					}
				}
			}
			return Server.answer(false, "This comment was deleted.");
		});
		// The last message with each contact of the user, the newest contact first.
		server.on("/weshop/msg/WsMsgLastList", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			Map<String, JSONObject> last = new LinkedHashMap<>();
			for (int i = messages.length() - 1; i >= 0; i--) {
				String contact = contact(messages.getJSONObject(i), user.getString("UserName"));
				if (contact != null && !last.containsKey(contact)) {
					last.put(contact, message(server, messages.getJSONObject(i), contact));
				}
			}
			return page(params, new JSONArray(last.values()));
		});
		// The messages between the user and the contact of the given number, oldest first.
		server.on("/weshop/msg/WsMsgHistory", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first.");
			}
			JSONArray users = server.data.getJSONArray("Users");
			int index = Integer.parseInt(params.getOrDefault("toUID", "0")) - 1;
			if (index < 0 || index >= users.length()) {
				return Server.answer(false, "This user is unknown.");
			}
			String name = users.getJSONObject(index).getString("UserName");
			JSONArray history = new JSONArray();
			for (int i = 0; i < messages.length(); i++) {
				if (name.equals(contact(messages.getJSONObject(i), user.getString("UserName")))) {
					history.put(message(server, messages.getJSONObject(i), name));
				}
			}
			return page(params, history);
		});
	}

	/** The other party of the user's message, or null when the message isn't the user's. */
	private static String contact(JSONObject message, String user) throws JSONException {
		String from = message.getString("From");
		String to = message.getString("To");
		if (to.equals(user) || to.equals("*") && !from.equals(user)) {
			return from;
		}
		return from.equals(user) ? to : null;
	}

	private static JSONObject message(Server server, JSONObject message, String contact) throws JSONException {
		return new JSONObject().put("UserName", message.getString("From")).put("AvatarUrl", "/img/avatar_" + message.getString("From") + ".png")
				.put("Text", message.getString("Text")).put("Time", message.getString("Time"))
				.put("Action", new JSONObject().put("Title", contact).put("ActionType", 240).put("ActionParam", "&toUID=" + Shop.userId(server, contact)).put("UseNewTask", true));
	}

	/** The page that the request asks for (CurrentPage from 1, PageSize) of the rows. */
	static JSONObject page(Map<String, String> params, JSONArray rows) throws JSONException {
		int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
		int page = Math.max(1, Integer.parseInt(params.getOrDefault("CurrentPage", "1")));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++) {
			items.put(rows.get(i));
		}
		return Server.ok().put("Items", items).put("PageInfo", new JSONObject().put("CurrentPage", page)
				.put("TotalPages", Math.max(1, (rows.length() + size - 1) / size)));
	}
}
