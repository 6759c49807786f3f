package unnamed;

import java.util.ArrayList;

/**
 * The answer to an uploaded picture: the server's status and the pictures as stored.
 */
public final class PicUploadResult {
	public StatusResult status;
	public ArrayList pics = new ArrayList();

	public PicUploadResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		for (JsonNode pic : node.getList("Pics")) {
			// Pictures as the server stored them, in its order.
			pics.add(new UploadedPic(pic));
		}
	}
}
