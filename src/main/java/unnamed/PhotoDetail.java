package unnamed;

import java.io.Serializable;

/**
 * The detail of a list item: the place it stands for.
 */
public class PhotoDetail implements Serializable {
	public MapItem mapItem;

	public PhotoDetail(JsonNode node) {
		// The place that the photo stands for.
		mapItem = new MapItem(node.getObject("MapItem"));
	}
}
