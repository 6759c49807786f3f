/*
 * Parses a product page. Info, Link, Open and Shop each become a nested type, and Images becomes a
 * list of ImageInfo. Each nested type reads its own keys. Any nested type with an Action object
 * gets a ListItem through action(); without one, the field stays null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a product page shows: the product, its link, its open button, its shop and its item list.
 */
public class DetailData implements Serializable {
	public Info info;
	public Link link;
	public Open open;
	public Shop shop;
	public ArrayList images = new ArrayList();

	public DetailData(JsonNode node) {
		info = new Info(node.getObject("Info"));
		link = new Link(node.getObject("Link"));
		open = new Open(node.getObject("Open"));
		shop = new Shop(node.getObject("Shop"));
		for (JsonNode image : node.getList("Images")) {
			images.add(new ImageInfo(image));
		}
	}

	/** The action of the node's Action, or null when it has none. */
	static ListItem action(JsonNode node) {
		return node.has("Action") ? new ListItem(node.getObject("Action")) : null;
	}

	public static class Info implements Serializable {
		public String title, price, summary, originalPrice, label, hint, notice;
		public String[] pictures;
		public ListItem couponAction;
		public Button couponButton;

		Info(JsonNode node) {
			title = node.optString("Title");
			price = node.optString("Price");
			summary = node.optString("Summary");
			originalPrice = node.optString("OriginalPrice");
			label = node.optString("Label");
			hint = node.optString("Hint");
			notice = node.optString("Notice");
			ArrayList<String> list = new ArrayList<String>();
			// The condition checks for the array on every pass, so a missing Pictures array gives
			// an empty pictures array, not null.
			for (int i = 0; node.optJSONArray("Pictures") != null && i < node.optJSONArray("Pictures").length(); i++) {
				list.add(node.optJSONArray("Pictures").optString(i));
			}
			// A zero-length argument lets toArray allocate an array sized to the list.
			pictures = list.toArray(new String[0]);
			couponAction = action(node);
			// A missing Button leaves couponButton null, so readers must check it before use.
			couponButton = node.has("Button") ? new Button(node.getObject("Button")) : null;
		}
	}

	/** A button: shown or hidden, its text, disabled, and its background style 0 to 2. */
	public static class Button implements Serializable {
		public boolean visible, disabled;
		public String text;
		public int style;

		Button(JsonNode node) {
			// Visible defaults to true when the key is absent, while Disabled defaults to false.
			visible = node.optBoolean("Visible", true);
			disabled = node.optBoolean("Disabled");
			text = node.optString("Text");
			style = node.optInt("Style");
		}
	}

	public static class Link implements Serializable {
		public String title, text, desc;
		public ListItem action;

		Link(JsonNode node) {
			title = node.optString("Title");
			text = node.optString("Text");
			desc = node.optString("Desc");
			action = action(node);
		}
	}

	public static class Open implements Serializable {
		public Button button;
		public ListItem action;

		Open(JsonNode node) {
			// Open's button is optional too and is null without a Button object.
			button = node.has("Button") ? new Button(node.getObject("Button")) : null;
			action = action(node);
		}
	}

	public static class Shop implements Serializable {
		public String name, imageUrl, icon;
		public ListItem action;

		Shop(JsonNode node) {
			name = node.optString("Name");
			imageUrl = node.optString("ImageUrl");
			icon = node.optString("Icon");
			action = action(node);
		}
	}
}
