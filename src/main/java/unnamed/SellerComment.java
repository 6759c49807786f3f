package unnamed;

/**
 * The buyer's note to the seller about one product of the order.
 */
public final class SellerComment {
	/**
	 * itemId names the product. comment starts empty rather than null.
	 */
	public long itemId;
	public String comment = "";
}
