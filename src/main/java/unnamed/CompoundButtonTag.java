package unnamed;

/**
 * An option of a form's field: its label and the value that it sends.
 */
public class CompoundButtonTag {
	public String text;
	public String value;

	public CompoundButtonTag(String text, String value) {
		this.text = text;
		this.value = value;
	}
}
