/*
 * Parses one response in three ways. The post's replies come from Comments.Items with an optional
 * More marker. The paging numbers come from Paging. The top-level Items become CommentInfo entries
 * for a shop item's list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of a post's replies, and whether more pages follow.
 */
public class CommentListResult {
	public StatusResult status;
	public Data data = new Data();
	public Paging paging = new Paging();
	/** The comments of a shop item's list. */
	public ArrayList comments = new ArrayList();

	public CommentListResult(JsonNode node) {
		status = new StatusResult(node.getObject("StatusInfo"));
		JsonNode comments = node.getObject("Comments");
		for (JsonNode item : comments.getList("Items")) {
			data.comments.items.add(new CommentItem(item));
		}
		// More is kept only when the key exists, so null means no marker for further replies.
		data.comments.more = comments.has("More") ? new LoadMoreItem(comments.optString("More")) : null;
		// CurrentPage and TotalPages are both read from the Paging object, the second stored as
		// pageCount.
		paging.currentPage = node.getObject("Paging").optInt("CurrentPage");
		paging.pageCount = node.getObject("Paging").optInt("TotalPages");
		for (JsonNode item : node.getList("Items")) {
			this.comments.add(new CommentInfo(item));
		}
	}

	public static class Data {
		public Comments comments = new Comments();
	}

	public static class Comments {
		public ArrayList items = new ArrayList();
		public LoadMoreItem more;
	}

	public static class Paging {
		public int currentPage;
		public int pageCount;
	}
}
