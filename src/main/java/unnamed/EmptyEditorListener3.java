package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2821106.view.ActionView;

public final class EmptyEditorListener3 implements TextView.OnEditorActionListener {
	public EmptyEditorListener3(ActionView actionView) {

	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId,
			KeyEvent event) {
		return false;
	}
}
