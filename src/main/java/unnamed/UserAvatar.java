package unnamed;

import java.io.Serializable;

/**
 * A user shown by the picture of his face.
 */
public class UserAvatar implements Serializable {
	public long userId;
	public String avatarUrl;

	/**
	 * Reads UserID and AvatarUrl once; the node itself is not kept.
	 */
	public UserAvatar(JsonNode node) {
		userId = node.optLong("UserID");
		avatarUrl = node.optString("AvatarUrl");
	}
}
