package unnamed;

/**
 * Reads the answer of the pay service ("resultStatus={...};memo={...};result={...}") and checks the
 * sign of its result.
 */
public final class PayResultParser {
	private final String result;

	public PayResultParser(String answer) {
		int start = answer.indexOf("result={");
		// 8 is the length of "result={". result holds the text up to the next '}', or "" when the
		// marker is missing.
		result = start < 0 ? "" : answer.substring(start + 8, answer.indexOf('}', start + 8));
	}

	/** 1 when the result carries a sign that is not the key's, else 0. */
	public int checkSign(String key) {
		int start = result.indexOf("sign=\"");
		// 6 is the length of sign=". The sign runs up to the next quote.
		return start >= 0 && !result.substring(start + 6, result.indexOf('"', start + 6)).equals(key) ? 1 : 0;
	}

	public int verify(String key) {
		return checkSign(key);
	}
}
