package unnamed;

import java.util.ArrayList;

/**
 * The shipment of an order: the server's status and the steps, newest first.
 */
public final class LogisticsResult {
	public StatusResult status;
	/**
	 * Created up front, so records is never null, even when there are no steps.
	 */
	public Detail detail = new Detail();

	/** The shipment's steps. */
	public static final class Detail {
		public ArrayList records = new ArrayList();
	}

	public LogisticsResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		// Steps are kept in the order the node lists them.
		for (JsonNode record : node.getObject("Detail").getList("Records")) {
			detail.records.add(new LogisticsItem(record));
		}
	}
}
