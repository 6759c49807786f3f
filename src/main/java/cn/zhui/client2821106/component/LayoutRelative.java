/*
 * Every touch dispatched to this layout goes first to touchListener, if one is set, and then,
 * while touchable, to a gesture detector whose swipe listener is built on this layout. Finally the
 * touch goes to the normal dispatch, so children still receive it. The touchedDown flag is only
 * read and written through the static accessors.
 */
package cn.zhui.client2821106.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;
import unnamed.TouchListener;

/**
 * The body of a screen that hosts a view: tells its touch listener of every touch and, while
 * touchable, watches the touches for swipes.
 */
public class LayoutRelative extends RelativeLayout {
	public boolean gestureEnabled = true;
	public boolean swipeEnabled = true;
	public TouchListener touchListener;
	private boolean touchable = true;
	private boolean touchedDown;
	private final GestureDetector detector;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new SwipeGestureListener(this));
	}

	/**
	 * This only gates the swipe detector; touchListener is told of every touch either way.
	 */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null) {
			touchListener.onTouch(event);
		}
		if (touchable) {
			detector.onTouchEvent(event);
		}
		// The detector only observes; the value returned is always that of the normal dispatch.
		return super.dispatchTouchEvent(event);
	}

	public static TouchListener getScrollListener(LayoutRelative layout) {
		return layout.touchListener;
	}

	public static boolean isTouchedDown(LayoutRelative layout) {
		return layout.touchedDown;
	}

	public static void setTouchedDown(LayoutRelative layout, boolean down) {
		layout.touchedDown = down;
	}
}
