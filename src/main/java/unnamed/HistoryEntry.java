package unnamed;

/**
 * A step of a web view's own history: a section of the content (by its NavID) or an original page.
 */
public class HistoryEntry {
	/**
	 * All fields are final, so an entry never changes once made.
	 */
	public final String url;
	public final boolean isNav;
	public final boolean isOrgUrl;

	public HistoryEntry(String url, boolean isNav, boolean isOrgUrl) {
		this.url = url;
		this.isNav = isNav;
		this.isOrgUrl = isOrgUrl;
	}
}
