package unnamed;

/**
 * A user's favourite of a product, shown by the user's picture.
 */
public final class FavoriteItem extends UserAvatar {
	public long itemId;

	public FavoriteItem(JsonNode node) {
		super(node);
		// ItemID names the product. The rest comes from the super constructor.
		itemId = node.optLong("ItemID");
	}
}
