/*
 * Editor action listener for multi-line input that never consumes an action: returning false keeps
 * the default handling, and the ActionView argument is unused.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2821106.view.ActionView;

public final class EmptyMultiLineEditorListener implements TextView.OnEditorActionListener {
	public EmptyMultiLineEditorListener(ActionView actionView) {

	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent event) {
		return false;
	}
}
