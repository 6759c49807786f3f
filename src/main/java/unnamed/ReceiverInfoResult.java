/*
 * Parses the status and turns the Receivers list into ReceiverInfo objects, in JSON order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer with the user's receiver addresses.
 */
public class ReceiverInfoResult implements Serializable {
	public StatusResult status;
	public ArrayList receivers = new ArrayList();
	public boolean hasData;

	public ReceiverInfoResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode receiver : node.getList("Receivers")) {
			receivers.add(new ReceiverInfo(receiver));
		}
		// Set after the loop, so it is true only when at least one receiver was parsed.
		hasData = !receivers.isEmpty();
	}
}
