package cn.zhui.client2821106.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A gallery that its auto-scroll thread steps on; the step is made on the UI thread.
 */
public class MyGallery extends Gallery {

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void moveNext() {
		// Posted, since the auto-scroll thread must not touch the view.
		post(() -> step(1));
	}

	public void movePrevious() {
		post(() -> step(-1));
	}

	private void step(int by) {
		int position = getSelectedItemPosition() + by;
		// At either end the step is dropped; the gallery does not wrap.
		if (position >= 0 && position < getCount()) {
			setSelection(position, true);
		}
	}
}
