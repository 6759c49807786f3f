package unnamed;

/**
 * The server's answer to a new receiver address: the id that it gave the address.
 */
public class AddressSaveResponse {
	public StatusResult status;
	public int id;

	public AddressSaveResponse(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		// The id is read next to the status, whether or not the save succeeded.
		id = node.optInt("ID");
	}
}
