package unnamed;

import java.io.Serializable;

/**
 * A link of a detail page.
 */
public final class ListEntry implements Serializable {
	public ListItem link;

	public ListEntry(JsonNode node) {
		// The whole entry node is the link, not a child object.
		link = new ListItem(node);
	}
}
