package unnamed;

import java.io.Serializable;

/**
 * An option of a form's field: its label and the value that it sends.
 */
public class CompoundButtonTag implements Serializable {
	public String text;
	public String value;

	/**
	 * Both values are stored as given, with no null check.
	 */
	public CompoundButtonTag(String text, String value) {
		this.text = text;
		this.value = value;
	}
}
