package cn.zhui.client2821106.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.zhui.client2821106.R;
import unnamed.GridItemFocusListener;

/**
 * A tile of an image grid; its background shows the pressed colour while focused.
 */
public class MyGridImageTextItem extends LinearLayout {

	public MyGridImageTextItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Starts in the normal colour; the focus listener switches it.
		setBackgroundColor(getResources().getColor(R.color.grid_bg_normal_color));
		setOnFocusChangeListener(new GridItemFocusListener(this));
	}
}
