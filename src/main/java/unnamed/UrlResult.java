package unnamed;

/**
 * What a link in a page asks for: an action of the page, a group of actions, another section of the
 * content (reload), or an original page that the web view loads itself.
 */
public class UrlResult {
	public int action;
	/**
	 * The strings start empty, not null, so readers can use them without a null check.
	 */
	public String actionParam = "";
	public boolean openInWebView;
	public boolean reload;
	public String url = "";
	public String navId = "";
}
