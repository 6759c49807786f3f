/*
 * Part of the server stand-in: the HTML-mode pages, their splash settings and their HTML.
 */
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class HtmlMode {

	static void register(Server server) {
		// The splash and bar settings of an HTML-mode page, for a logged-in user.
		server.on("/html/HtmlMode", params -> {
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			JSONObject page = server.data.getJSONObject("HtmlMode").optJSONObject(params.getOrDefault("SourceID", ""));
			if (page == null) {
				return Server.answer(false, "No such page");
			}
			JSONObject answer = new JSONObject(page.toString()).put("StatusInfo", Server.ok().get("StatusInfo"));
			answer.remove("Html");
			return answer;
		});
	}

	/** The HTML of the page whose source the request names. */
	static byte[] page(Server server, Map<String, String> params) throws JSONException {
		JSONObject page = server.data.getJSONObject("HtmlMode").optJSONObject(params.getOrDefault("SourceID", ""));
		return (page == null ? "<html><body>No such page</body></html>" : page.optString("Html")).getBytes(StandardCharsets.UTF_8);
	}
}
