/*
 * Touch listener that ignores its grid argument and returns false, so touches go on to normal
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.view.CListGridView;

public final class NoOpTouchListener implements View.OnTouchListener {
	public NoOpTouchListener(CListGridView gridView) {
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return false;
	}
}
