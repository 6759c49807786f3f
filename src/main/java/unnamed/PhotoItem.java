package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A photo of a grid or gallery, and the actions that a tap on it opens.
 */
public class PhotoItem implements Serializable {
	public String title = "";
	public String imageUrl = "";
	public ArrayList actions = new ArrayList();
	public PhotoDetail detail;
	public ShakeContent content;

	/**
	 * Leaves title and imageUrl empty, as PhotoFooterMarker needs.
	 */
	public PhotoItem() {
	}

	public PhotoItem(JsonNode node) {
		title = node.optString("Title");
		imageUrl = node.optString("ImageUrl");
		detail = new PhotoDetail(node.getObject("Detail"));
		content = new ShakeContent(node.getObject("Content"));
		// Actions are kept in the server's order, which gives the fallback's first action.
		for (JsonNode action : node.getList("Actions")) {
			actions.add(new ListItem(action));
		}
	}
}
