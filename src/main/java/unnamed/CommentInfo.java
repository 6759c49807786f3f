package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on a product: who wrote it, when, its text and pictures.
 */
public final class CommentInfo implements Serializable {
	public long id;
	public long userId;
	public String userName;
	public long replyId;
	public String content;
	public String title;
	public String imageUrl;
	public ArrayList images = new ArrayList();
	public int badgeType;
	public String count;
	public String time;
	public int likeCount;
	/** The comment is the user's own: it offers its action (delete). */
	public boolean showAction;

	public CommentInfo(JsonNode node) {
		id = node.optLong("ID");
		userId = node.optLong("UserID");
		userName = node.optString("UserName");
		replyId = node.optLong("ReplyID");
		content = node.optString("Content");
		// title is the user name; the detail adapter shows it as the name.
		title = userName;
		imageUrl = node.optString("AvatarUrl");
		// Each URL is wrapped in its own ImageEntry; images starts empty, never null.
		for (String url : node.getStrings("Images")) {
			ImageEntry image = new ImageEntry();
			image.url = url;
			images.add(image);
		}
		badgeType = node.optInt("Badge");
		// count holds the content text, not a number; the detail adapter shows it in its count
		// view.
		count = content;
		time = node.optString("Time");
		likeCount = node.optInt("Likes");
		showAction = node.optBoolean("Mine");
	}
}
