package unnamed;

/**
 * A reply to a post: who wrote it, when, and its text.
 */
public class CommentItem {
	public String name;
	public String time;
	public String text;

	/**
	 * No field is checked; a missing key gives whatever optString returns.
	 */
	public CommentItem(JsonNode node) {
		name = node.optString("Name");
		time = node.optString("Time");
		text = node.optString("Text");
	}
}
