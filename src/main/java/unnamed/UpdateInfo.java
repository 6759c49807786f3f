package unnamed;

/**
 * The update check's answer; a success means that a newer version can be had.
 */
final class UpdateInfo {
	final StatusResult result;
	final String version;
	final String whatsNew;
	final String url;

	/**
	 * The status comes from the nested StatusInfo object; the other three fields are read from the
	 * node itself.
	 */
	UpdateInfo(JsonNode node) {
		result = new StatusResult(node.getObject("StatusInfo"));
		version = node.optString("Version");
		whatsNew = node.optString("WhatsNew");
		url = node.optString("Url");
	}
}
