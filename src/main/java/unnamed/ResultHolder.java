package unnamed;

/**
 * A server result: its status, whether the user confirmed it, and the favourite that a change of
 * the user's favourites concerns.
 */
final class ResultHolder {
	final StatusResult data;
	/**
	 * Starts true, so a result counts as confirmed until something sets it otherwise.
	 */
	boolean confirmed = true;
	FavoriteItem item;

	ResultHolder(JsonNode node) {
		data = new StatusResult(node.getObject("StatusInfo"));
		item = new FavoriteItem(node.getObject("Item"));
	}
}
