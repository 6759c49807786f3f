package unnamed;

/**
 * The number of products in the user's cart (/weshop/order/WsShopCartListSimple).
 */
public final class CartCountInfo {
	public StatusResult resultState;
	public int count;

	public CartCountInfo(String json) throws Exception {
		// A parse failure is thrown to the caller, not caught here.
		JsonNode node = new JsonNode(json);
		resultState = new StatusResult(node.getObject("StatusInfo"));
		count = node.optInt("Count");
	}
}
