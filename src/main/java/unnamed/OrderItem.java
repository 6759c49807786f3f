package unnamed;

import java.util.ArrayList;

/**
 * An order of the user: its state, total, products and the actions that its state offers.
 */
public final class OrderItem {
	public long id;
	public String name;
	public int status;
	public String statusText;
	public Price price;
	/** The seller, whom the first action may concern. */
	public long userId;
	public ArrayList products = new ArrayList();
	public ArrayList actions = new ArrayList();

	public OrderItem(JsonNode node) {
		id = node.optLong("ID");
		name = node.optString("Name");
		status = node.optInt("State");
		statusText = node.optString("StateText");
		// Total is paired with its currency. Total falls back to 0 when missing.
		price = new Price(node.optString("Currency"), node.optDouble("Total", 0));
		userId = node.optLong("SellerID");
		for (JsonNode product : node.getList("Products")) {
			products.add(new OrderProduct(product));
		}
		// The actions depend on the order's state, and the server sends them in display order.
		for (JsonNode action : node.getList("Actions")) {
			actions.add(new ListItem(action));
		}
	}
}
