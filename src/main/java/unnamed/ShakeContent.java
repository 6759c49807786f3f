/*
 * Parses what a shake won from a JSON node into Serializable objects, including the three nested
 * classes, so the whole result can be serialized together.
 */
package unnamed;

import java.io.Serializable;

/**
 * What a shake won (a list item's Content): its type (11 product, 12 coupon, 18 banner, 19 link)
 * and the product, coupon or banner that the type shows.
 */
public class ShakeContent implements Serializable {
	public int type;
	public Product product;
	public Coupon coupon;
	public Banner banner;

	/**
	 * All three parts are built whatever the type is. Only the type tells a reader which part to
	 * show.
	 */
	public ShakeContent(JsonNode node) {
		type = node.optInt("Type");
		product = new Product(node.getObject("Product"));
		coupon = new Coupon(node.getObject("Coupon"));
		banner = new Banner(node.getObject("Banner"));
	}

	public static class Product implements Serializable {
		public String imageUrl;
		public String title;
		public String description;

		Product(JsonNode node) {
			imageUrl = node.optString("ImageUrl");
			title = node.optString("Title");
			description = node.optString("Description");
		}
	}

	public static class Coupon implements Serializable {
		public String iconUrl;
		public String name;
		public String text;
		public String imageUrl;

		Coupon(JsonNode node) {
			iconUrl = node.optString("IconUrl");
			name = node.optString("Name");
			text = node.optString("Text");
			imageUrl = node.optString("ImageUrl");
		}
	}

	public static class Banner implements Serializable {
		public String imageUrl;
		public String title;
		/**
		 * optBoolean gives false when the node has no Highlighted value.
		 */
		public boolean highlighted;
		public String summary;
		public String detail;

		Banner(JsonNode node) {
			imageUrl = node.optString("ImageUrl");
			title = node.optString("Title");
			highlighted = node.optBoolean("Highlighted");
			summary = node.optString("Summary");
			detail = node.optString("Detail");
		}
	}
}
