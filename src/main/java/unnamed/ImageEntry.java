package unnamed;

/**
 * An image of a photo layout: its URL and the source that a tap on it opens.
 */
public class ImageEntry {
	public String url = "";
	public String sourceId = "";
}
