/*
 * Part of the server stand-in: sharing. A shared article, detail page or shop product is answered with the share
 * form of the target (the site's notice board, or WeChat), filled with the page's title and text,
 * and with the page's address and image.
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
			String sourceId = item.optString("SourceID");
			boolean product = item.optInt("ActionType") == 1301;
			String page = product ? "/weshop/item/WsItemDetails.aspx?itemId=" + sourceId : sourceId.isEmpty()
					? "/content/DetailPage.aspx?ZID=" + item.optString("ZID") : "/content/Page.aspx?SourceID=" + sourceId;
			JSONArray articles = data.getJSONObject("Content").getJSONArray("Articles");
			boolean found = product ? Shop.item(data.getJSONObject("Shop"), sourceId) != null
					: sourceId.isEmpty() && data.getJSONObject("Details").has(item.optString("ZID"));
			for (int i = 0; !product && i < articles.length(); i++) {
				found |= articles.getJSONObject(i).getString("SourceID").equals(sourceId);
			}
			String type = params.getOrDefault("sharetype", "");
			if (!found || !type.matches("[123]")) {
				return Server.answer(false, found ? "No such share target" : "This page can't be shared: it is no longer on the site");
			}
			String formId = type.equals("3") ? "share" : "wechat";
			JSONObject form = data.getJSONObject("Forms").getJSONObject(formId);
			JSONArray fields = new JSONArray(form.getJSONArray("Fields").toString());
			fields.getJSONObject(0).put("Value", params.getOrDefault("title", ""));
			fields.getJSONObject(1).put("Value", params.getOrDefault("description", ""));
			String host = "http://" + params.get("Host");
			String image = params.getOrDefault("imgurl", "");
			return Server.ok().put("FormID", formId).put("Title", form.getString("Title")).put("Fields", fields)
					.put("WebpageUrl", host + page).put("ImageUrl", image.startsWith("/") ? host + image : image);
		});
	}
}
