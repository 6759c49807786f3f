package unnamed;

/**
 * A picture stored on the server: its id and address.
 */
public final class UploadedPic {
	public long id;
	public String url;

	/**
	 * Reads the ID and Url keys once; the node is not kept.
	 */
	public UploadedPic(JsonNode node) {
		id = node.optLong("ID");
		url = node.optString("Url");
	}
}
