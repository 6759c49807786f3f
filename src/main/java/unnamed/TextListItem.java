package unnamed;

/**
 * The "more" row at the end of a list while further pages remain.
 */
public class TextListItem extends ImageItem {

	public TextListItem(String title) {
		// Only title is set; the other ImageItem fields keep their defaults.
		this.title = title;
	}
}
