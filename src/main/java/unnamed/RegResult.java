package unnamed;

/**
 * The answer to a registration, a login or an account change: the account and its login string.
 */
public class RegResult {
	public StatusResult status;
	public String username;
	public String password;
	public String loginStr;

	/**
	 * The account fields are read even on failure. Check status.success before using them.
	 */
	public RegResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		username = node.optString("UserName");
		password = node.optString("PassWord");
		loginStr = node.optString("LoginStr");
	}
}
