/*
 * Part of the server stand-in: the lists (rows, photos, categories) page by page, and the shop
 * favourites of the user.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

final class Lists {

	static void register(Server server) {
		JSONObject data = server.data;
		server.on("/content/List", params -> {
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			JSONObject list = data.getJSONObject("Lists").optJSONObject(params.getOrDefault("ListID", ""));
			if (list == null) {
				return Server.answer(false, "No such list");
			}
			JSONObject answer = page(list, params).put("Header", list.optString("Header"))
					.put("Categories", list.optJSONArray("Categories"));
			answer.getJSONObject("StatusInfo").put("Actions", list.optJSONArray("Actions"));
			return answer;
		});
		server.on("/weshop/item/WsItemFavList", params -> {
			JSONObject user = server.user(params);
			if (user == null) {
				return Server.answer(false, "Please log in first");
			}
			return page(new JSONObject().put("Images", user.optJSONArray("Favorites")), params);
		});
	}

	/** The page (CurrentPage, PageSize, else the list's own size) of the list's Items and Images. */
	static JSONObject page(JSONObject list, Map<String, String> params) throws JSONException {
		int size = Integer.parseInt(params.getOrDefault("PageSize", "0"));
		size = size > 0 ? size : list.optInt("PageSize", 10);
		int current = Math.max(1, Integer.parseInt(params.getOrDefault("CurrentPage", "1")));
		JSONObject answer = Server.ok();
		int count = 0;
		for (String key : new String[] {"Items", "Images"}) {
			JSONArray all = list.optJSONArray(key) == null ? new JSONArray() : list.optJSONArray(key);
			JSONArray part = new JSONArray();
			for (int i = (current - 1) * size; i < Math.min(all.length(), current * size); i++) {
				part.put(all.get(i));
			}
			answer.put(key, part);
			count = Math.max(count, all.length());
		}
		return answer.put("PageInfo", new JSONObject().put("CurrentPage", current).put("PageCount", Math.max(1, (count + size - 1) / size)));
	}
}
