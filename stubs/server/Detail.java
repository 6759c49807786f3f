/*
 * Part of the server stand-in: the detail pages of products, posts and persons, and the replies of posts.
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Detail {
	/** Replies per page of a post's reply list. */
	static final int PAGE_SIZE = 5;

	static void register(Server server) throws JSONException {
		JSONObject details = server.data.getJSONObject("Details");
		// The page of an item by its ZID: a product as stored, a post without its replies, a person
		// with the posts and replies that they wrote; a removed item answers its message and actions.
		server.on("/content/DetailPage", params -> {
			JSONObject item = details.optJSONObject(params.getOrDefault("ZID", ""));
			if (item == null) {
				return Server.answer(false, "No such page");
			}
			if (item.has("Removed")) {
				JSONObject answer = Server.answer(false, item.getString("Removed"));
				answer.getJSONObject("StatusInfo").put("Actions", item.getJSONArray("Actions"));
				return answer;
			}
			JSONObject content = new JSONObject();
			if (item.has("UIData")) {
				content.put("UIData", item.getJSONObject("UIData"));
			} else if (item.has("Html")) {
				content.put("Html", item.getString("Html"));
			} else {
				content.put("PersonData", person(details, params.get("ZID"), item));
			}
			return Server.ok().put("Title", item.getString("Title")).put("Content", content);
		});
		// A page of a post's replies; More tells that another page follows.
		server.on("/content/ReplyList", params -> {
			JSONObject item = details.optJSONObject(params.getOrDefault("ZID", ""));
			if (item == null || !item.has("Replies")) {
				return Server.answer(false, "No such post");
			}
			JSONArray replies = item.getJSONArray("Replies");
			int page = Math.max(1, Integer.parseInt(params.getOrDefault("Page", "1")));
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * PAGE_SIZE; i < Math.min(replies.length(), page * PAGE_SIZE); i++) {
				items.put(replies.getJSONObject(i));
			}
			JSONObject comments = new JSONObject().put("Items", items);
			if (page * PAGE_SIZE < replies.length()) {
				comments.put("More", "more");
			}
			return Server.ok().put("Comments", comments).put("Paging", new JSONObject().put("CurrentPage", page));
		});
	}

	/** A person's page: their profile with the counts of their posts, followers and replies, and their posts. */
	private static JSONObject person(JSONObject details, String zid, JSONObject person) throws JSONException {
		JSONObject profile = new JSONObject(person.getJSONObject("Profile").toString());
		JSONArray posts = new JSONArray();
		int replies = 0;
		for (String key : details.keySet()) {
			JSONObject item = details.getJSONObject(key);
			if (zid.equals(item.optString("Author"))) {
				posts.put(new JSONObject().put("Title", item.getString("Title")).put("ActionType", 900).put("ViewType", 3)
						.put("ZID", key).put("IconUrl", "/img/post.png"));
			}
			JSONArray list = item.optJSONArray("Replies");
			for (int i = 0; list != null && i < list.length(); i++) {
				if (list.getJSONObject(i).getString("Name").equals(profile.getString("NickName"))) {
					replies++;
				}
			}
		}
		profile.getJSONObject("FirstStat").put("Count", posts.length());
		profile.getJSONObject("SecondStat").put("Count", person.getJSONArray("Followers").length());
		profile.getJSONObject("ThirdStat").put("Count", replies);
		JSONObject header = new JSONObject().put("Profile", profile);
		for (String button : new String[] {"PrimaryButton", "SecondaryButton"}) {
			if (person.has(button)) {
				header.put(button, person.getJSONObject(button));
			}
		}
		return new JSONObject().put("Header", header)
				.put("Items", new JSONObject().put("List", posts).put("MoreAction", person.getJSONObject("MoreAction")));
	}
}
