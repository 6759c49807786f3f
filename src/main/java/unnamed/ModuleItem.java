package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A tile of a module: its title, subtitle and image, and the entries that a tap opens.
 */
public class ModuleItem implements Serializable {
	public String title;
	public String subtitle;
	public String imageUrl;
	public ArrayList items = new ArrayList();
	/** The action of the tile: its first entry. */
	public ListItem action = new ListItem();

	public ModuleItem(JsonNode node) {
		title = node.optString("Title");
		subtitle = node.optString("SubTitle");
		imageUrl = node.optString("ImageUrl");
		for (JsonNode item : node.getList("Items")) {
			items.add(new ListItem(item));
		}
		// With no entries, action stays the empty ListItem, so it is never null.
		if (!items.isEmpty()) {
			action = (ListItem) items.get(0);
		}
	}
}
