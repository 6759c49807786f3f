package unnamed;

/**
 * Whether the orders were paid (/weshop/order/WsOrderPayCheck).
 */
public final class PayCheckResponse {
	public StatusResult result;
	public boolean paid;

	public PayCheckResponse(JsonNode node) {
		result = new StatusResult(node.getObject("StatusInfo"));
		// True only when the server holds the orders as paid.
		paid = node.optBoolean("Paid");
	}
}
