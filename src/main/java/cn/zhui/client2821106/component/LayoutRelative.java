package cn.zhui.client2821106.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The body of a screen that hosts a view.
 */
public class LayoutRelative extends RelativeLayout {

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
