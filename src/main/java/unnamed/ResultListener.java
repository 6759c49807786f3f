package unnamed;

/**
 * Told the result code of a screen that was started for a result.
 */
public interface ResultListener {
	/**
	 * The code is the activity result code, such as Activity.RESULT_OK.
	 */
	void onResult(int resultCode);
}
