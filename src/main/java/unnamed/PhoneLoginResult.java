package unnamed;

/**
 * The answer to a phone login or its check: the shop user and his token.
 */
public class PhoneLoginResult {
	public StatusResult status;
	public long userId;
	public String userName;
	public String userToken;

	public PhoneLoginResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		userId = node.optLong("UserID");
		userName = node.optString("UserName");
		// The token that identifies the shop user in later requests.
		userToken = node.optString("UserToken");
	}
}
