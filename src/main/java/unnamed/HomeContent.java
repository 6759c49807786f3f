package unnamed;

import java.util.ArrayList;

/**
 * The home page from the server: its groups of items and the splash banner.
 */
public class HomeContent {
	public StatusResult status;
	public ArrayList groups = new ArrayList();
	public Banner banner;
	public boolean hideAccount;
	public int appType;

	public HomeContent(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode group : node.getList("Groups")) {
			groups.add(new ItemGroup(group));
		}
		// A missing Banner still yields one, with an empty image, link type 0 and no items, so
		// check the items before opening the first.
		banner = new Banner(node.getObject("Banner"));
		hideAccount = node.optBoolean("HideAccount");
		// A missing AppType reads as 0 and a missing HideAccount as false.
		appType = node.optInt("AppType");
	}

	/** The splash image; with link type 0 a tap on it opens its first item. */
	public static class Banner {
		public String imageUrl;
		public int linkType;
		public ArrayList items = new ArrayList();

		Banner(JsonNode node) {
			imageUrl = node.optString("ImageUrl");
			linkType = node.optInt("LinkType");
			for (JsonNode item : node.getList("Items")) {
				items.add(new ListItem(item));
			}
		}
	}
}
