package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A field of a form: its name, label, type (0 text, 1 choice, 2 check, 3 photo, 4 file, 5 long text,
 * 6 number), whether it must be filled and the message when it is not, its value and its options.
 */
public class FormField implements Serializable {
	public String name;
	public String title;
	public int type;
	public boolean required;
	public String emptyMessage;
	public String value;
	/**
	 * One CompoundButtonTag per entry of Options, in the order given.
	 */
	public ArrayList options = new ArrayList();

	public FormField(JsonNode node) {
		name = node.optString("Name");
		title = node.optString("Title");
		type = node.optInt("Type");
		required = node.optBoolean("Required");
		emptyMessage = node.optString("EmptyMessage");
		value = node.optString("Value");
		for (JsonNode option : node.getList("Options")) {
			// Text is passed before Value, and CompoundButtonTag takes them in that order.
			options.add(new CompoundButtonTag(option.optString("Text"), option.optString("Value")));
		}
	}
}
