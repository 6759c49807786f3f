package unnamed;

/**
 * The answer to a cart's order submit: the orders made (TIDs) and, when they are to be paid, the
 * pay methods ("type:name" joined by commas).
 */
public final class CartSubmitResult {
	public StatusResult header;
	public boolean needPay;
	public String tids;
	public String payTypes;

	public CartSubmitResult(JsonNode node) {
		header = new StatusResult(node.getObject("StatusInfo"));
		needPay = node.optBoolean("NeedPay");
		tids = node.optString("TIDs");
		// Read whether or not needPay is set; it is meant for use when needPay is true.
		payTypes = node.optString("PayTypes");
	}
}
