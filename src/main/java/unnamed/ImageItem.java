package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a list or a cell of an image grid: its title, image, the actions of its buttons, and the
 * parameter of the list that a tap on it loads.
 */
public class ImageItem implements Serializable {
	public String title = "";
	public String imageUrl = "";
	public int type;
	public String actionParam = "";
	public ArrayList actions = new ArrayList();

	/**
	 * Keeps the empty defaults; GalleryFooterMarker is built through this.
	 */
	public ImageItem() {
	}

	public ImageItem(JsonNode node) {
		title = node.optString("Title");
		imageUrl = node.optString("ImageUrl");
		type = node.optInt("Type");
		actionParam = node.optString("ActionParam");
		// Empty when Actions is missing.
		for (JsonNode action : node.getList("Actions")) {
			actions.add(new ListItem(action));
		}
	}
}
