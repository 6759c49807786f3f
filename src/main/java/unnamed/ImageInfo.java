package unnamed;

import java.io.Serializable;

/**
 * A row of a product page's item list: an image, its caption and the action it opens.
 */
public class ImageInfo implements Serializable {
	public String imageUrl;
	public String text;
	public ListItem action;

	public ImageInfo(JsonNode node) {
		imageUrl = node.optString("ImageUrl");
		text = node.optString("Text");
		// The action comes from this same node, read by DetailData.action.
		action = DetailData.action(node);
	}
}
