package unnamed;

import java.io.Serializable;

/**
 * A sub-category of a shop's category.
 */
public final class ShopSubCategory implements Serializable {
	public long id;
	public String name;

	public ShopSubCategory(JsonNode node) {
		// ID is read as a long, as in ShopCategory.
		id = node.optLong("ID");
		name = node.optString("Name");
	}
}
