package unnamed;

/**
 * The answer to a change of a relation between users: its status and the relation now.
 */
public class ApiResponse {
	public StatusResult status;
	public String relationInfo;

	public ApiResponse(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		// RelationInfo stays null when the key is absent, not empty.
		relationInfo = node.has("RelationInfo") ? node.optString("RelationInfo") : null;
	}
}
