package unnamed;

import java.io.Serializable;

/**
 * A row of the cart: a line (product, option, count and the total that the server computes), or a
 * shop's header, which has no count.
 */
public final class CartItem implements Serializable {
	public long id;
	public String name;
	public String imageUrl;
	public String optionName = "";
	public int count;
	public double total;
	public boolean checked;

	/**
	 * Left with optionName "", not null, which CartAdapter's equals check needs.
	 */
	public CartItem() {
	}

	public CartItem(JsonNode node) {
		id = node.optLong("ID");
		name = node.optString("Name");
		imageUrl = node.optString("ImageUrl");
		optionName = node.optString("OptionName");
		count = node.optInt("Count");
		total = node.optDouble("Total");
	}
}
