package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the messages with one contact, oldest first.
 */
public final class MessageResult implements Serializable {
	public StatusResult status;
	public ArrayList items = new ArrayList();

	/**
	 * Messages are added in the order the node lists them.
	 */
	public MessageResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode item : node.getList("Items")) {
			items.add(new MessageItem(item));
		}
	}
}
