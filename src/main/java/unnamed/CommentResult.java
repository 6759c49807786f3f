package unnamed;

/**
 * The answer to a posted comment: its status and the comment as stored.
 */
public final class CommentResult {
	public StatusResult response;
	public CommentInfo comment;

	public CommentResult(JsonNode node) {
		response = new StatusResult(node.getObject("StatusInfo"));
		// Parsed with the same rules as the comments of a list.
		comment = new CommentInfo(node.getObject("Comment"));
	}
}
