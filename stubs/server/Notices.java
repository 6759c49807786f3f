/*
 * Part of the server stand-in: the update check, new messages (asked for by the app, or kept for a
 * bound push token) and the shop's logout.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class Notices {

	static void register(Server server) {
		JSONObject data = server.data;
		server.on("/utility/Update", params -> {
			JSONObject update = data.getJSONObject("Update");
			if (compare(update.getString("Version"), params.getOrDefault("Version", "0")) <= 0) {
				return Server.answer(false, "You have the newest version");
			}
			return Server.answer(true, "").put("Version", update.getString("Version")).put("WhatsNew", update.getString("WhatsNew"))
					.put("Url", "http://" + params.get("Host") + update.getString("Path"));
		});
		server.on("/content/CheckNew", params -> {
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			return newer(data, params);
		});
		server.on("/apns/Bind", params -> {
			JSONObject user = server.user(params);
			if (user == null || params.getOrDefault("TOKEN", "").equals("")) {
				return Server.answer(false, "Nothing to bind");
			}
			user.put("Token", params.get("TOKEN"));
			return Server.ok();
		});
		server.on("/apns/Receive", params -> {
			JSONArray users = data.getJSONArray("Users");
			for (int i = 0; i < users.length(); i++) {
				if (users.getJSONObject(i).optString("Token").equals(params.get("TOKEN")) && !params.getOrDefault("TOKEN", "").equals("")) {
					return newer(data, params);
				}
			}
			return Server.answer(false, "Unknown token");
		});
		server.on("/weshop/login/WsUserLogout", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Not logged in");
			}
			user.remove("UserToken");
			return Server.ok();
		});
	}

	/** The messages after the last one the device has. */
	private static JSONObject newer(JSONObject data, Map<String, String> params) throws org.json.JSONException {
		long last = Long.parseLong(params.getOrDefault("LastID", "0"));
		JSONArray all = data.getJSONArray("Notices");
		JSONArray messages = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getLong("ID") > last) {
				messages.put(all.getJSONObject(i));
			}
		}
		return Server.ok().put("Messages", messages);
	}

	/** Compares dotted version numbers. */
	static int compare(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}
}
