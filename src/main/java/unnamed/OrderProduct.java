package unnamed;

/**
 * A product of an order, with the action that opens its detail.
 */
public final class OrderProduct {
	public long itemId;
	public long orderId;
	public String imageUrl;
	public String date;
	public ListItem action;

	public OrderProduct(JsonNode node) {
		itemId = node.optLong("ItemID");
		orderId = node.optLong("OrderID");
		imageUrl = node.optString("ImageUrl");
		date = node.optString("Date");
		// The action that OrderItemClickListener opens for an order's first product.
		action = new ListItem(node.getObject("Action"));
	}
}
