package unnamed;

import android.app.Activity;

/**
 * The screen that shows a server result, and the item whose uiControl says how its dialog closes.
 */
final class ResultOwner {
	final Activity activity;
	final ListItem config;

	/**
	 * Keeps the activity referenced for as long as this holder lives.
	 */
	ResultOwner(Activity activity, ListItem config) {
		this.activity = activity;
		this.config = config;
	}
}
