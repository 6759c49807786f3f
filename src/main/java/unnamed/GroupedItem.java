package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a page that holds a group of products.
 */
public class GroupedItem implements Serializable {
	public Group group;

	public GroupedItem(JsonNode node) {
		// A missing Group gives one with an empty title and no entries.
		group = new Group(node.getObject("Group"));
	}

	/** The group's title and its products. */
	public static class Group implements Serializable {
		public String title;
		public ArrayList entries = new ArrayList();

		public Group(JsonNode node) {
			title = node.optString("Title");
			// Each entry is read as a GoodsItem.
			for (JsonNode entry : node.getList("Entries")) {
				entries.add(new GoodsItem(entry));
			}
		}
	}
}
