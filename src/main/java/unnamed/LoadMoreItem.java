package unnamed;

/**
 * The last row of a list that has more pages; a tap loads the next page.
 */
public class LoadMoreItem {
	public String text;

	/**
	 * The row's label, kept as given, so a null text stays null.
	 */
	public LoadMoreItem(String text) {
		this.text = text;
	}
}
