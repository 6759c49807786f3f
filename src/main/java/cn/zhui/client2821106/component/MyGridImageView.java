package cn.zhui.client2821106.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A cell of an image grid.
 */
public class MyGridImageView extends ImageView {

	public MyGridImageView(Context context, boolean clickable) {
		super(context);
		// Whether the cell takes its own clicks.
		setClickable(clickable);
	}
}
