/*
 * Steps back in the content view's history when it holds more than one entry; with one entry or
 * none, it finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
	
	private ContentShowView view;
	
	public BackClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View view) {
		if (this.view.historyback.size() > 1) {
			this.view.back();
			return;
		} else {
			this.view.context.finish();
			return;
		}
	}
}
