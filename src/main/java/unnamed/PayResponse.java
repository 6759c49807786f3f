package unnamed;

/**
 * The answer to a pay request (/weshop/order/WsOrderPay): what the pay method starts with, and the
 * key that signs the pay service's answer.
 */
public final class PayResponse {
	public StatusResult result;
	public String payInfo;
	public String signKey;

	public PayResponse(JsonNode node) {
		result = new StatusResult(node.getObject("StatusInfo"));
		payInfo = node.has("PayInfo") ? node.optString("PayInfo") : null;
		signKey = node.optString("SignKey");
	}
}
