/*
 * Parses a shop category from JSON: its ID and name, then each entry of Children as a
 * ShopSubCategory, kept in the order given.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of the shop and its sub-categories.
 */
public final class ShopCategory implements Serializable {
	public long id;
	public String name;
	public ArrayList children = new ArrayList();

	public ShopCategory(JsonNode node) {
		id = node.optLong("ID");
		name = node.optString("Name");
		for (JsonNode child : node.getList("Children")) {
			children.add(new ShopSubCategory(child));
		}
	}
}
