package unnamed;

/**
 * Told when the count or the option of a product changes.
 */
public interface PriceChangeListener {
	/**
	 * count is the product's new count.
	 */
	void onChanged(int count);
}
