package unnamed;

import java.util.ArrayList;

/**
 * The images of a source: its title and the address of each image.
 */
public class ImageList {
	public StatusResult status;
	public String title;
	public ArrayList<String> images = new ArrayList<String>();

	public ImageList(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		title = node.optString("Title");
		for (JsonNode image : node.getList("Images")) {
			// Only each image's Url is kept; an entry without one adds an empty string.
			images.add(image.optString("Url"));
		}
	}
}
