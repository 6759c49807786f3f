package unnamed;

import java.io.Serializable;

/**
 * The paging of a list answer: the page given and the number of pages.
 */
public final class PageInfo implements Serializable {
	public int currentPage;
	public int totalPages;
	public boolean appending;

	public PageInfo(JsonNode node) {
		// Read as sent. Callers compare the page with totalPages to tell the last page.
		currentPage = node.optInt("CurrentPage");
		totalPages = node.optInt("TotalPages");
		appending = node.optBoolean("Appending");
	}
}
