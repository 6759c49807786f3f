/*
 * Part of the server stand-in: the users' messages (to one user, or "*" to everyone) and their
 * friends' posts.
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
				.put("Action", new JSONObject().put("Title", contact).put("ActionType", 240).put("ActionParam", "&toUID=" + userId(server, contact)).put("UseNewTask", true));
	}

	/** The page that the request asks for (CurrentPage from 1, PageSize) of the rows. */
	static JSONObject page(Map<String, String> params, JSONArray rows) throws JSONException {
		int size = Integer.parseInt(params.getOrDefault("PageSize", "20"));
		int page = Math.max(1, Integer.parseInt(params.getOrDefault("CurrentPage", "1")));
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++) {
			items.put(rows.get(i));
		}
		return Server.ok().put("Items", items).put("Paging", new JSONObject().put("CurrentPage", page)
				.put("PageCount", Math.max(1, (rows.length() + size - 1) / size)));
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
