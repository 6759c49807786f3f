package unnamed;

/**
 * A step of a shipment: when ("yyyy-MM-dd HH:mm:ss") and what; the label of its day is set when shown.
 */
public final class LogisticsItem {
	public String time;
	public String content;
	/**
	 * Starts empty rather than null, so it can be shown before it is set.
	 */
	public String dateLabel = "";

	public LogisticsItem(JsonNode node) {
		time = node.optString("Time");
		content = node.optString("Content");
	}
}
