package cn.zhui.client2821106.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * A list as tall as all its rows, to sit in the page's scroll view.
 */
public class MyListView extends ListView {
	/** No page is left to load. */
	public boolean lastPage = true;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge size makes the list measure every row; the shift keeps the size out
		// of the MeasureSpec's two mode bits.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
	}
}
