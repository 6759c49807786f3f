/*
 * Part of the server stand-in: module pages, each a list of modules (layout type, settings, tiles),
 * and the search over all pages' tiles.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

final class Module {

	static void register(Server server) throws JSONException {
		JSONObject pages = server.data.getJSONObject("Modules");
		server.on("/module/Module", params -> {
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			String id = params.getOrDefault("ModuleID", "");
			if (id.equals("search")) {
				return search(pages, params.getOrDefault("Word", ""));
			}
			if (!pages.has(id)) {
				return Server.answer(false, "No such page");
			}
			JSONObject page = new JSONObject(pages.getJSONObject(id).toString());
			return page.put("StatusInfo", Server.ok().getJSONObject("StatusInfo"));
		});
	}

	/** A list page of the tiles of all pages whose title holds the word. */
	private static JSONObject search(JSONObject pages, String word) throws JSONException {
		JSONArray found = new JSONArray();
		for (Iterator<String> ids = pages.keys(); ids.hasNext(); ) {
			JSONArray modules = pages.getJSONObject(ids.next()).getJSONArray("Modules");
			for (int i = 0; i < modules.length(); i++) {
				JSONArray items = modules.getJSONObject(i).optJSONArray("Items");
				for (int j = 0; items != null && j < items.length(); j++) {
					if (items.getJSONObject(j).getString("Title").toLowerCase().contains(word.toLowerCase())) {
						found.put(items.getJSONObject(j));
					}
				}
			}
		}
		JSONObject list = new JSONObject().put("LayoutType", 0).put("IconSizeType", 1).put("Items", found);
		return Server.ok().put("Title", "Search: " + word).put("Modules", new JSONArray().put(list));
	}
}
