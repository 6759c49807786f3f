package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's orders: the server's status and the orders.
 */
public final class OrderData {
	public StatusResult header;
	public ArrayList orders = new ArrayList();

	public OrderData(JsonNode node) {
		header = new StatusResult(node.getObject("StatusInfo"));
		// Holds OrderItem objects, in the server's order.
		for (JsonNode order : node.getList("Orders")) {
			orders.add(new OrderItem(order));
		}
	}
}
