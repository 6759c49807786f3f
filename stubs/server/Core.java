/*
 * Part of the server stand-in: accounts and the home page.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;
import java.util.UUID;

final class Core {

	static void register(Server server) {
		JSONObject data = server.data;
		Random random = new Random();
		// A new account with a password of six digits and its login string.
		server.on("/passport/UserRegAuto", params -> {
			JSONArray users = data.getJSONArray("Users");
			String name = "user" + (1000 + users.length());
			String password = String.valueOf(100000 + random.nextInt(900000));
			String loginStr = UUID.randomUUID().toString().replace("-", "");
			users.put(new JSONObject().put("UserName", name).put("PassWord", password).put("LoginStr", loginStr)
					.put("Device", params.getOrDefault("DevName", "")));
			return Server.answer(true, "Registered").put("UserName", name).put("PassWord", password).put("LoginStr", loginStr);
		});
		// The home page of a logged-in user.
		server.on("/content/Home", params -> {
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			JSONObject home = data.getJSONObject("Home");
			return Server.ok().put("Groups", home.getJSONArray("Groups")).put("Banner", home.getJSONObject("Banner"))
					.put("AppType", home.getInt("AppType")).put("HideAccount", home.getBoolean("HideAccount"));
		});
	}
}
