/*
 * Part of the server stand-in: the shake, which draws the prizes of the data file in turn, each
 * while it has any left.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Shake {

	static void register(Server server) {
		server.on("/weshop/shake/WsShake", params -> {
			JSONObject shake = server.data.getJSONObject("Shake");
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			JSONArray prizes = shake.getJSONArray("Prizes");
			for (int i = 0; i < prizes.length(); i++) {
				int next = (shake.optInt("Next") + i) % prizes.length();
				JSONObject prize = prizes.getJSONObject(next);
				if (prize.getInt("Left") > 0) {
					prize.put("Left", prize.getInt("Left") - 1);
					shake.put("Next", next + 1);
					return Server.ok().put("Items", new JSONArray().put(prize));
				}
			}
			return Server.answer(false, "No prizes are left");
		});
	}
}
