/*
 * Part of the server stand-in: login, registration and the changes of an account's name and password.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

final class Account {

	static void register(Server server) {
		// Logs in with name and password: the answer carries the account's login string.
		server.on("/passport/UserLogin", params -> {
			JSONObject user = byName(server, params.get("u"));
			if (user == null || !user.getString("PassWord").equals(params.get("p"))) {
				return Server.answer(false, "Wrong user name or password");
			}
			if (user.getString("LoginStr").equals("")) {
				user.put("LoginStr", UUID.randomUUID().toString().replace("-", ""));
			}
			return Server.answer(true, "Logged in").put("UserName", user.getString("UserName")).put("LoginStr", user.getString("LoginStr"));
		});
		// A new account with the chosen name, unless it is taken.
		server.on("/passport/UserReg", params -> {
			String name = params.getOrDefault("UserName", "");
			if (name.equals("") || params.getOrDefault("PassWord", "").equals("")) {
				return Server.answer(false, "Enter a user name and a password");
			}
			if (byName(server, name) != null) {
				return Server.answer(false, "The user name " + name + " is taken");
			}
			String loginStr = UUID.randomUUID().toString().replace("-", "");
			server.data.getJSONArray("Users").put(new JSONObject().put("UserName", name).put("PassWord", params.get("PassWord"))
					.put("LoginStr", loginStr).put("Phone", params.getOrDefault("UserPhone", "")).put("Email", params.getOrDefault("UserEmail", "")));
			return Server.answer(true, "Registered").put("UserName", name).put("LoginStr", loginStr);
		});
		// A new name for the logged-in account, confirmed by its password.
		server.on("/passport/UserNameEdit", params -> {
			JSONObject user = server.user(params);
			String name = params.getOrDefault("NewUserName", "");
			if (user == null) {
				return Server.answer(false, "Please log in first");
			}
			if (!user.getString("PassWord").equals(params.get("PassWord"))) {
				return Server.answer(false, "Wrong password");
			}
			if (name.equals("") || byName(server, name) != null) {
				return Server.answer(false, "The user name " + name + " is taken");
			}
			user.put("UserName", name);
			return Server.answer(true, "User name changed").put("UserName", name).put("LoginStr", user.getString("LoginStr"));
		});
		// A new password for the logged-in account, confirmed by the old one.
		server.on("/passport/UserPswEdit", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first");
			}
			if (!user.getString("PassWord").equals(params.get("OldPassWord"))) {
				return Server.answer(false, "Wrong password");
			}
			if (params.getOrDefault("NewPassWord", "").equals("")) {
				return Server.answer(false, "Enter a new password");
			}
			user.put("PassWord", params.get("NewPassWord"));
			return Server.answer(true, "Password changed");
		});
	}

	private static JSONObject byName(Server server, String name) throws JSONException {
		JSONArray users = server.data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("UserName").equalsIgnoreCase(name)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}
}
