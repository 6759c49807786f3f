package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page that the server makes for an item: its status, title, the address of its original page,
 * the actions that its links open, and its content (the HTML of an article or a post, the data of a
 * product or of a person).
 */
public class HtmlPage implements Serializable {
	public StatusResult status;
	public String title;
	public String url;
	public ArrayList actions = new ArrayList();
	public Content content;

	public HtmlPage(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		title = node.optString("Title");
		url = node.optString("Url");
		for (JsonNode action : node.getList("Actions")) {
			actions.add(new ListItem(action));
		}
		// Content is never null; a missing object gives empty HTML and no data.
		content = new Content(node.getObject("Content"));
	}

	public static class Content implements Serializable {
		public String html;
		public DetailData uiData;
		public PersonDetailData personData;

		Content(JsonNode node) {
			html = node.optString("Html");
			// Only a present UIData or PersonData becomes data; absent ones stay null, so callers
			// must check.
			uiData = node.has("UIData") ? new DetailData(node.getObject("UIData")) : null;
			personData = node.has("PersonData") ? new PersonDetailData(node.getObject("PersonData")) : null;
		}
	}
}
