package unnamed;

import java.io.Serializable;

/**
 * A new message from the server, as its notice carries it.
 */
public final class AlarmInfo implements Serializable {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public AlarmInfo(JsonNode node) {
		scid = node.optInt("SCID");
		softId = node.optInt("SoftID");
		// The message's ID is kept as a long, like the lastId that the messages URL sends.
		newLastId = node.optLong("ID");
		newContent = node.optString("Content");
		zhuiType = node.optInt("ZhuiType");
		zhuiId = node.optInt("ZhuiID");
	}

}
