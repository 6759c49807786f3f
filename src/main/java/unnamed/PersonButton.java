package unnamed;

import java.io.Serializable;

/**
 * A button of a person page: its text, whether it is active, and its action.
 */
public class PersonButton implements Serializable {
	public String text;
	public boolean active;
	public ListItem action;

	public PersonButton(JsonNode node) {
		text = node.optString("Text");
		active = node.optBoolean("Active");
		// The button's action comes from DetailData.action.
		action = DetailData.action(node);
	}
}
