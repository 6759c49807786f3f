/*
 * Part of the server stand-in: the forms of actions that ask for input, and their submissions, each
 * stored and put at the top of the list that the form feeds, if it feeds one.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;

final class Forms {

	static void register(Server server) {
		JSONObject data = server.data;
		server.on("/content/ActionForm", params -> {
			if (server.user(params) == null) {
				return Server.answer(false, "Please log in first");
			}
			JSONObject form = data.getJSONObject("Forms").optJSONObject(params.getOrDefault("FormID", ""));
			if (form == null) {
				return Server.answer(false, "No such form");
			}
			return Server.ok().put("FormID", params.get("FormID")).put("Title", form.getString("Title"))
					.put("Fields", form.getJSONArray("Fields")).putOpt("Link", form.optJSONObject("Link"));
		});
		server.on("/content/ActionSubmit", params -> {
			JSONObject user = server.user(params);
			JSONObject form = data.getJSONObject("Forms").optJSONObject(params.getOrDefault("FormID", ""));
			if (user == null || form == null) {
				return Server.answer(false, user == null ? "Please log in first" : "No such form");
			}
			JSONObject entry = new JSONObject().put("UserName", user.getString("UserName"));
			JSONArray fields = form.getJSONArray("Fields");
			String image = "";
			for (int i = 0; i < fields.length(); i++) {
				JSONObject field = fields.getJSONObject(i);
				String value = params.getOrDefault(field.getString("Name"), "");
				if (field.optBoolean("Required") && value.isEmpty()) {
					return Server.answer(false, field.getString("EmptyMessage"));
				}
				int type = field.optInt("Type");
				if ((type == 3 || type == 4) && !value.isEmpty()) {
					String name = value.substring(0, value.indexOf(':'));
					entry.put(field.getString("Name") + "Size", Base64.getDecoder().decode(value.substring(name.length() + 1)).length);
					value = name;
					image = "/img/" + name;
				}
				entry.put(field.getString("Name"), value);
			}
			form.append("Entries", entry);
			if (!form.has("ListID")) {
				return Server.answer(true, form.getString("Answer"));
			}
			JSONArray rows = data.getJSONObject("Lists").getJSONObject(form.getString("ListID")).getJSONArray("Images");
			JSONArray updated = new JSONArray().put(new JSONObject().put("ImageUrl", image).put("Title",
					"<b>" + entry.getString(fields.getJSONObject(0).getString("Name")) + "</b><br/>" + entry.getString(fields.getJSONObject(1).getString("Name"))));
			for (int i = 0; i < rows.length(); i++) {
				updated.put(rows.get(i));
			}
			data.getJSONObject("Lists").getJSONObject(form.getString("ListID")).put("Images", updated);
			return Server.answer(true, form.getString("Answer"));
		});
	}
}
