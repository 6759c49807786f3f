package unnamed;

import java.util.ArrayList;

/**
 * A form from the server: its title, the fields that it asks for, and the link of its title bar.
 */
public class ActionData {
	public StatusResult status;
	public String formId;
	public String title;
	public ListItem link;
	public ArrayList fields = new ArrayList();

	public ActionData(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		formId = node.optString("FormID");
		title = node.optString("Title");
		if (node.has("Link")) {
			link = new ListItem(node.getObject("Link"));
		}
		for (JsonNode field : node.getList("Fields")) {
			fields.add(new ItemHolder(field));
		}
	}
}
