package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a list from the server: its status, header, categories, photos, image rows and pages.
 */
public class ListPage implements Serializable {
	public StatusResult status;
	public String header;
	public ArrayList categories = new ArrayList();
	public ArrayList items = new ArrayList();
	public ArrayList images = new ArrayList();
	public Pager pager;

	/**
	 * Categories become ListItem rows, Items PhotoItem rows and Images ImageItem rows, each list
	 * in the order the node gives.
	 */
	public ListPage(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		header = node.optString("Header");
		for (JsonNode category : node.getList("Categories")) {
			categories.add(new ListItem(category));
		}
		for (JsonNode item : node.getList("Items")) {
			items.add(new PhotoItem(item));
		}
		for (JsonNode image : node.getList("Images")) {
			images.add(new ImageItem(image));
		}
		pager = new Pager(node.getObject("PageInfo"));
	}

	/** The page shown and the number of pages. */
	public static class Pager implements Serializable {
		public int currentPage;
		public int pageCount;

		Pager(JsonNode node) {
			// A missing page number or page count falls back to 1, so a bare PageInfo reads as
			// page 1 of 1.
			currentPage = node.optInt("CurrentPage", 1);
			pageCount = node.optInt("PageCount", 1);
		}
	}
}
