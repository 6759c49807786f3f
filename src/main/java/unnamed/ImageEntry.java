package unnamed;

/**
 * An image of a photo layout: its URL and the source that a tap on it opens.
 */
public class ImageEntry implements java.io.Serializable {
	/**
	 * Both start empty rather than null.
	 */
	public String url = "";
	public String sourceId = "";
}
