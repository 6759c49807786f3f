package unnamed;

import android.view.MotionEvent;

/**
 * Told of every touch that reaches a layout.
 */
public interface TouchListener {
	/**
	 * Called with every touch; it returns nothing, so it cannot mark a touch as handled or stop
	 * it.
	 */
	void onTouch(MotionEvent event);
}
