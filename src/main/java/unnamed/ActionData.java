package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form from the server: its title, the fields that it asks for, and the link of its title bar; a
 * share form also gives the address and image of the page shared.
 */
public class ActionData implements Serializable {
	public StatusResult status;
	public String formId;
	public String title;
	public ListItem link;
	/**
	 * Holds FormField objects under a raw type, in the order the server lists them, so readers
	 * cast each entry.
	 */
	public ArrayList fields = new ArrayList();
	public String webpageUrl;
	public String imageUrl;

	public ActionData(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		formId = node.optString("FormID");
		title = node.optString("Title");
		webpageUrl = node.optString("WebpageUrl");
		imageUrl = node.optString("ImageUrl");
		// Link is optional. Without it, link stays null, and ActionLinkCallback then does nothing.
		if (node.has("Link")) {
			link = new ListItem(node.getObject("Link"));
		}
		for (JsonNode field : node.getList("Fields")) {
			fields.add(new FormField(field));
		}
	}
}
