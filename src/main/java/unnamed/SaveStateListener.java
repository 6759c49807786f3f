package unnamed;

import android.os.Bundle;

/**
 * What a hosted view gives its activity to keep its state in the bundle that the activity saves.
 */
public interface SaveStateListener {
	/**
	 * Gets the activity's own bundle, so its keys share one namespace with the activity's.
	 */
	void saveState(Bundle state);
}
