/*
 * Part of the server stand-in: a shared item is kept, and answered with the share form (a message
 * field) and the address of the shared page.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

final class Share {

	static void register(Server server) {
		JSONObject data = server.data;
		server.on("/content/share2aiidnew", params -> {
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			JSONObject item = new JSONObject(params.getOrDefault("ActionItem", "{}"));
			if (item.optString("SourceID").equals("")) {
				return Server.answer(false, "Nothing to share");
			}
			if (!data.has("Shares")) {
				data.put("Shares", new JSONArray());
			}
			data.getJSONArray("Shares").put(new JSONObject().put("Item", item).put("Title", params.get("title"))
					.put("ShareType", params.get("sharetype")).put("Description", params.get("description")));
			String page = "http://" + params.get("Host") + "/content/Page.aspx?SourceID=" + item.optString("SourceID");
			return Server.answer(true, "Shared").put("FormID", "share").put("Title", params.get("title")).put("WebpageUrl", page)
					.put("Fields", new JSONArray().put(new JSONObject().put("Name", "Message").put("Title", "Message").put("Type", 1)
							.put("Value", params.get("description"))));
		});
	}
}
