package unnamed;

import java.io.Serializable;

/**
 * A message: who sent it, its text and time; in the last messages, the contact and the action that
 * opens the history with him.
 */
public final class MessageItem implements Serializable {
	public String name;
	public String avatarUrl;
	public String text;
	public String time;
	public ListItem action;

	public MessageItem(JsonNode node) {
		name = node.optString("UserName");
		avatarUrl = node.optString("AvatarUrl");
		text = node.optString("Text");
		time = node.optString("Time");
		// Action is read for every message, so action is never null, even outside the last
		// messages.
		action = new ListItem(node.getObject("Action"));
	}
}
