package cn.zhui.client2821106.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The body of a screen that hosts a view; while touchable it may take the page's swipes.
 */
public class LayoutRelative extends RelativeLayout {
	private boolean touchable = true;

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}
