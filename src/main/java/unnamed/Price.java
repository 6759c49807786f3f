package unnamed;

import java.io.Serializable;

/**
 * A price and the symbol of its currency.
 */
public final class Price implements Serializable {
	public String currencySymbol;
	public double value;

	public Price(String currencySymbol, double value) {
		this.currencySymbol = currencySymbol;
		this.value = value;
	}

	/** The symbol and the amount with two decimals, e.g. "¥59.00". */
	public String format() {
		// String.format follows the default locale, so the decimal mark may differ.
		return currencySymbol + String.format("%.2f", value);
	}
}
