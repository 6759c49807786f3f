package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of items; a group of more than one item opens as tabs.
 */
public class ItemGroup implements Serializable {
	public String title = "";
	public ArrayList items = new ArrayList();

	/**
	 * Starts with an empty title and no items.
	 */
	public ItemGroup() {
	}

	public ItemGroup(JsonNode node) {
		title = node.optString("Title");
		// Empty when Items is missing.
		for (JsonNode item : node.getList("Items")) {
			items.add(new ListItem(item));
		}
	}
}
