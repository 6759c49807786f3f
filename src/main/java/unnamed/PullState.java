package unnamed;

import android.view.MotionEvent;

/**
 * How far a page at its top is pulled down: negative while pulled, 0 otherwise.
 */
public class PullState {
	public int distance;
	private float startY;

	/** Follows a touch on the page, whose scroll position is given. */
	public void track(MotionEvent event, int scrollY) {
		// Actions other than down and move, such as up or cancel, leave distance as it was.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startY = event.getY();
			distance = 0;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// The pull is the finger's downward travel, negated and capped at 0. Example: start
			// 100, now 160 gives -60.
			distance = scrollY == 0 ? (int) Math.min(0, startY - event.getY()) : 0;
		}
	}
}
