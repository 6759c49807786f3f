package unnamed;

import java.io.Serializable;

/**
 * The answer for the user info screen: the user's page.
 */
public class UserInfo implements Serializable {
	public StatusResult status;
	public FeedItem info;

	/**
	 * Both parts are nested objects of the node: StatusInfo and UserInfo.
	 */
	public UserInfo(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		info = new FeedItem(node.getObject("UserInfo"));
	}
}
