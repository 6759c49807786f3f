package unnamed;

import android.content.Intent;

/**
 * What a hosted view gives its activity to receive the result of an activity that it started.
 */
public interface ActivityResultCallback {
	/**
	 * Gets the same arguments as Activity.onActivityResult, and the intent may be null.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent intent);
}
