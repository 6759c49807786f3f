package unnamed;

/**
 * The placeholder at the end of a gallery's photos while the next page loads.
 */
public class PhotoFooterMarker extends PhotoItem {
}
