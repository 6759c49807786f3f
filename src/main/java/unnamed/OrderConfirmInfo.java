package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order to confirm (/weshop/order/WsOrderConfirm): its cart lines and total, the receiver, the
 * token that makes a submit count once, and the cart and terms actions.
 */
public final class OrderConfirmInfo implements Serializable {
	public StatusResult resultState;
	public String cartId;
	/**
	 * Holds CartItem objects, in the order the server lists them.
	 */
	public ArrayList lines = new ArrayList();
	public double total;
	public ReceiverInfo address;
	public boolean editable;
	public String orderIdentity;
	public ListItem actionItem;
	public ListItem linkAction;

	public OrderConfirmInfo(String json) throws Exception {
		JsonNode node = new JsonNode(json);
		resultState = new StatusResult(node.getObject("StatusInfo"));
		cartId = node.optString("CartID");
		for (JsonNode line : node.getList("Lines")) {
			lines.add(new CartItem(line));
		}
		// Falls back to 0 when Total is missing.
		total = node.optDouble("Total", 0);
		// address stays null when the answer has no Address, and callers must allow for that.
		if (node.has("Address")) {
			address = new ReceiverInfo(node.getObject("Address"));
		}
		editable = node.optBoolean("Editable");
		// The token that makes a submit count once. Send it back unchanged.
		orderIdentity = node.optString("OrderIdentity");
		actionItem = new ListItem(node.getObject("CartAction"));
		linkAction = new ListItem(node.getObject("LinkAction"));
	}
}
