package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a user's home: its owner's profile and a page of entries (FeedItem, or GroupedItem
 * when the entries come in groups).
 */
public class PageResult implements Serializable {
	public StatusResult status;
	public Profile profile;
	public ArrayList items = new ArrayList();
	public PageInfo pageInfo;

	public PageResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		profile = new Profile(node.getObject("Profile"));
		for (JsonNode item : node.getList("Items")) {
			// An entry with a Group key becomes a GroupedItem, and any other entry becomes a
			// FeedItem. The list mixes both types, so callers check each entry's type.
			items.add(item.has("Group") ? new GroupedItem(item) : new FeedItem(item));
		}
		pageInfo = new PageInfo(node.getObject("PageInfo"));
	}

	/** The owner of the page, and whether the user follows him. */
	public static class Profile implements Serializable {
		public FeedItem.User owner;
		public boolean followed;
		public int followerCount;
		public String relationInfo;

		public Profile(JsonNode node) {
			// The page's owner. followed tells whether the user follows this owner.
			owner = new FeedItem.User(node.getObject("Owner"));
			followed = node.optBoolean("Followed");
			followerCount = node.optInt("FollowerCount");
			relationInfo = node.optString("RelationInfo");
		}
	}
}
