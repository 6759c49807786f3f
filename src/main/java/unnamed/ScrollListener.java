package unnamed;

/**
 * Told where a list is scrolled: its first shown row, the number shown and the number of rows.
 */
public interface ScrollListener {
	/**
	 * As in AbsListView: the last shown row is firstVisible + visibleCount - 1.
	 */
	void onScroll(int firstVisible, int visibleCount, int count);
}
