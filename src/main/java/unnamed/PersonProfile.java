package unnamed;

import java.io.Serializable;

/**
 * A person's profile: avatar, name, gender, subtitle, introduction and three counts that open lists.
 */
public class PersonProfile implements Serializable {
	public String avatarUrl, nickname, subtitle, intro;
	public boolean isMale;
	public Stat firstStat, secondStat, thirdStat;

	public PersonProfile(JsonNode node) {
		avatarUrl = node.optString("AvatarUrl");
		nickname = node.optString("NickName");
		subtitle = node.optString("Subtitle");
		intro = node.optString("Intro");
		isMale = node.optBoolean("IsMale");
		// All three stats are always built, each from its own key.
		firstStat = new Stat(node.getObject("FirstStat"));
		secondStat = new Stat(node.getObject("SecondStat"));
		thirdStat = new Stat(node.getObject("ThirdStat"));
	}

	/** A count, its label, and the action that a tap on it opens. */
	public static class Stat implements Serializable {
		public int count;
		public String label;
		public ListItem action;

		Stat(JsonNode node) {
			count = node.optInt("Count");
			label = node.optString("Label");
			// The tap action is read through DetailData.action, as for buttons.
			action = DetailData.action(node);
		}
	}
}
