package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product of a shop's list: its name, price, pictures and the action that opens it.
 */
public final class GoodsItem implements Serializable {
	public long id;
	public String name;
	public Price price;
	public ArrayList images;
	public ListItem action;

	public GoodsItem(JsonNode node) {
		id = node.optLong("ID");
		name = node.optString("Name");
		// A missing Price reads as 0, in whatever Currency the node gives.
		price = new Price(node.optString("Currency"), node.optDouble("Price", 0));
		images = node.getStrings("Images");
		// A missing Action still gives a ListItem with its defaults, never null.
		action = new ListItem(node.getObject("Action"));
	}
}
