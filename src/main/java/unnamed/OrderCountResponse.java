package unnamed;

/**
 * The number of the user's orders in each state: to pay, to ship, to receive, to comment, refunds.
 */
public class OrderCountResponse {
	public StatusResult result;
	public int payCount;
	public int shipCount;
	public int receiveCount;
	public int commentCount;
	public int refundCount;

	/**
	 * Each count is read from its own key. StatusInfo tells whether the counts are valid.
	 */
	public OrderCountResponse(JsonNode node) {
		result = new StatusResult(node.getObject("StatusInfo"));
		payCount = node.optInt("PayCount");
		shipCount = node.optInt("ShipCount");
		receiveCount = node.optInt("ReceiveCount");
		commentCount = node.optInt("CommentCount");
		refundCount = node.optInt("RefundCount");
	}
}
