package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of a user's page: a product with its author's words (type 3) or a post (type 4); the
 * user info screen's page (its user, links and recent orders) is one too.
 */
public class FeedItem implements Serializable {
	public int type;
	public User author;
	public String content;
	public GoodsItem goodsInfo;
	public Post postInfo;
	public User user;
	public Link linkOne;
	public Link linkTwo;
	public Link linkThree;
	public Section linkSection;
	public Section orderSection;
	/** A friend's post: its time, likes, pictures and the post that it forwards. */
	public String time;
	public int likes;
	public ArrayList images;
	/**
	 * Always present, so callers test forwardedItem rather than forward.
	 */
	public Forward forward = new Forward();

	public FeedItem(JsonNode node) {
		type = node.optInt("Type");
		// Author, User and both sections are built whatever the type. Only GoodsInfo, PostInfo and
		// the three links can be null.
		author = new User(node.getObject("Author"));
		content = node.optString("Content");
		goodsInfo = node.has("GoodsInfo") ? new GoodsItem(node.getObject("GoodsInfo")) : null;
		postInfo = node.has("PostInfo") ? new Post(node.getObject("PostInfo")) : null;
		user = new User(node.getObject("User"));
		linkOne = node.has("LinkOne") ? new Link(node.getObject("LinkOne")) : null;
		linkTwo = node.has("LinkTwo") ? new Link(node.getObject("LinkTwo")) : null;
		linkThree = node.has("LinkThree") ? new Link(node.getObject("LinkThree")) : null;
		linkSection = new Section(node.getObject("LinkSection"));
		orderSection = new Section(node.getObject("OrderSection"));
		time = node.optString("Time");
		likes = node.optInt("Likes");
		// FriendDynamicAdapter picks a row layout from the size of this list.
		images = node.getStrings("Images");
		if (node.has("Forward")) {
			// A forward is parsed as a full FeedItem, so forwards can nest. Without a Forward key,
			// forwardedItem stays null.
			forward.forwardedItem = new FeedItem(node.getObject("Forward"));
		}
	}

	/** A user: his number, name and picture. */
	public static class User implements Serializable {
		public long uid;
		public String name;
		public String avatarUrl;
		public String phone;

		public User(JsonNode node) {
			uid = node.optLong("UID");
			name = node.optString("Name");
			avatarUrl = node.optString("AvatarUrl");
			phone = node.optString("Phone");
		}
	}

	/** A post: its text, pictures and the action that opens it. */
	public static class Post implements Serializable {
		public String text;
		public boolean showArrow;
		public ArrayList imageUrls;
		public ListItem action;

		public Post(JsonNode node) {
			text = node.optString("Text");
			showArrow = node.optBoolean("ShowArrow");
			// Null, not empty, when the node has no ImageUrls.
			imageUrls = node.has("ImageUrls") ? node.getStrings("ImageUrls") : null;
			// The action is always built here. This differs from DetailData, where a missing
			// Action gives null.
			action = new ListItem(node.getObject("Action"));
		}
	}

	/** The post that a post forwards, null when it was deleted. */
	public static class Forward implements Serializable {
		public FeedItem forwardedItem;
	}

	/** A link of the page, opened by its item. */
	public static class Link implements Serializable {
		public ListItem url;

		public Link(JsonNode node) {
			url = new ListItem(node.getObject("Url"));
		}
	}

	/** Products shown in a row, and the item that lists them all. */
	public static class Section implements Serializable {
		public ArrayList items = new ArrayList();
		public ListItem moreItem;

		public Section(JsonNode node) {
			// Each entry of Items becomes a GoodsItem. moreItem is built even when there are none.
			for (JsonNode item : node.getList("Items")) {
				items.add(new GoodsItem(item));
			}
			moreItem = new ListItem(node.getObject("MoreItem"));
		}
	}
}
