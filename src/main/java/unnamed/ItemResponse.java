package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the user's last messages, one per contact.
 */
public final class ItemResponse implements Serializable {
	public StatusResult result;
	public ArrayList items = new ArrayList();

	public ItemResponse(JsonNode node) {
		result = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode item : node.getList("Items")) {
			// Each entry is read as a MessageItem.
			items.add(new MessageItem(item));
		}
	}
}
