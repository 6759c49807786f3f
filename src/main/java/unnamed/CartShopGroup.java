/*
 * Parses one shop entry of the cart: its id, name and image, then each entry of its Items list as
 * a CartItem, in the server's order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The lines of the cart that one shop sells.
 */
public final class CartShopGroup implements Serializable {
	public long id;
	public String name;
	public String imageUrl;
	public ArrayList items = new ArrayList();

	public CartShopGroup(JsonNode node) {
		id = node.optLong("ID");
		name = node.optString("Name");
		imageUrl = node.optString("ImageUrl");
		for (JsonNode line : node.getList("Items")) {
			items.add(new CartItem(line));
		}
	}
}
