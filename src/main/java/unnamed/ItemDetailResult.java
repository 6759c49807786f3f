package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product's detail (/weshop/item/WsItemDetails): the product, its newest comments, its state and
 * the links of the page.
 */
public final class ItemDetailResult implements Serializable {
	public StatusResult status;
	public Info item;
	public Comments comments;
	public State detail;
	public ArrayList entries = new ArrayList();
	public ArrayList pictures;

	public ItemDetailResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		item = new Info(node.getObject("Item"));
		comments = new Comments(node.getObject("Comments"));
		detail = new State(node.getObject("Detail"));
		for (JsonNode entry : node.getList("Entries")) {
			entries.add(new ListEntry(entry));
		}
		// The same list as item.pictureUrls, not a copy; a change to one shows in the other.
		pictures = item.pictureUrls;
	}

	/** The product: pictures, price by option, stock, favourites and the buy action. */
	public static final class Info implements Serializable {
		public long itemId;
		public long groupId;
		public String title;
		public String description;
		public ArrayList pictureUrls;
		public Price price;
		public int stock;
		public ArrayList options = new ArrayList();
		public boolean favorited;
		public int favoriteCount;
		public ArrayList favorites = new ArrayList();
		public ListItem buyAction;

		Info(JsonNode node) {
			itemId = node.optLong("ItemID");
			groupId = node.optLong("GroupID");
			title = node.optString("Title");
			description = node.optString("Description");
			pictureUrls = node.getStrings("Pictures");
			// A missing Price reads as 0.
			price = new Price(node.optString("Currency"), node.optDouble("Price", 0));
			stock = node.optInt("Stock");
			for (JsonNode option : node.getList("Options")) {
				options.add(new Option(option));
			}
			favorited = node.optBoolean("Favorited");
			// The count is read on its own, not taken from the favourites list, so the two may
			// differ.
			favoriteCount = node.optInt("FavoriteCount");
			for (JsonNode favorite : node.getList("Favorites")) {
				favorites.add(new FavoriteItem(favorite));
			}
			// A missing BuyAction still gives a ListItem with its defaults, never null.
			buyAction = new ListItem(node.getObject("BuyAction"));
		}
	}

	/** A choice of the product (size, colour...) with its own price and stock. */
	public static final class Option implements Serializable {
		public long id;
		public String name;
		public double price;
		public int stock;

		Option(JsonNode node) {
			id = node.optLong("ID");
			name = node.optString("Name");
			// The option's own price, with no currency of its own; missing reads as 0.
			price = node.optDouble("Price", 0);
			stock = node.optInt("Stock");
		}
	}

	/** The newest comments and the action that lists them all. */
	public static final class Comments implements Serializable {
		public ArrayList items = new ArrayList();
		public ListItem moreAction;

		Comments(JsonNode node) {
			for (JsonNode comment : node.getList("Items")) {
				items.add(new CommentInfo(comment));
			}
			// A missing MoreAction still gives a ListItem with its defaults, never null.
			moreAction = new ListItem(node.getObject("MoreAction"));
		}
	}

	/** The product's id for comments and whether it can be bought. */
	public static final class State implements Serializable {
		public long id;
		public boolean enabled;

		State(JsonNode node) {
			id = node.optLong("ID");
			// A missing Enabled reads as false: the product cannot be bought.
			enabled = node.optBoolean("Enabled");
		}
	}
}
