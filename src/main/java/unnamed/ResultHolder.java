package unnamed;

/**
 * A server result: its status, and whether the user confirmed it.
 */
final class ResultHolder {
	final StatusResult data;
	boolean confirmed = true;

	ResultHolder(JsonNode node) {
		data = new StatusResult(node.getObject("StatusInfo"));
	}
}
