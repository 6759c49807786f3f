/*
 * Parses one feed page: the status, each Items entry as a FeedItem in order, and the paging info.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of the friends' feed.
 */
public final class FriendDynamicResult {
	public StatusResult status;
	public ArrayList items = new ArrayList();
	public PageInfo page;

	public FriendDynamicResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode item : node.getList("Items")) {
			items.add(new FeedItem(item));
		}
		page = new PageInfo(node.getObject("PageInfo"));
	}
}
