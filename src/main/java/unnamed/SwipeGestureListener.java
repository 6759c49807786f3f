/*
 * Gesture callbacks for a LayoutRelative that act only while its gestureEnabled and swipeEnabled
 * flags are both set. A down event marks the layout as touched down, and a scroll is claimed only
 * when it runs toward larger x with little vertical travel.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2821106.component.LayoutRelative;

public final class SwipeGestureListener extends
		GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relative;

	public SwipeGestureListener(LayoutRelative rel) {
		relative = rel;
	}

	public final boolean onDown(MotionEvent e) {
		if ((this.relative.gestureEnabled) && (this.relative.swipeEnabled)) {
			LayoutRelative.setTouchedDown(this.relative, true);
		}

		return super.onDown(e);
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		boolean swipeLeft = false;

		if ((e1 == null) || (e2 == null)) {
			return false;
		}

		if ((!this.relative.gestureEnabled) || (!this.relative.swipeEnabled)) {
			return false;
		}

		if ((!LayoutRelative.isTouchedDown(this.relative))
				&& (LayoutRelative.getScrollListener(this.relative) != null)) {
			LayoutRelative.getScrollListener(this.relative);
		}

		float dY = Math.abs(e1.getY() - e2.getY());

		// For example, moving from (100, 200) to (140, 203) gives an x difference of -40 and a
		// vertical travel of 3, which is under 6, so true is returned.
		if (e1.getX() - e2.getX() < 0.0F && dY < 6.0F) {
			swipeLeft = true;
		}

		return swipeLeft;
	}
}
