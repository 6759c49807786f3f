package unnamed;

/**
 * The answer to a pay request (/weshop/order/WsOrderPay): what the pay method starts with, and the
 * key that signs the pay service's answer.
 */
public final class PayResponse {
	public StatusResult result;
	public String payInfo;
	public String signKey;
	/** The key again, under the name that the pay screen's answer handler reads. */
	public String orderInfo;

	public PayResponse(JsonNode node) {
		result = new StatusResult(node.getObject("StatusInfo"));
		// null when PayInfo is absent, which tells absence apart from an empty value.
		payInfo = node.has("PayInfo") ? node.optString("PayInfo") : null;
		// Both fields hold the same string.
		signKey = orderInfo = node.optString("SignKey");
	}
}
