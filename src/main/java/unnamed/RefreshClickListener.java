/*
 * Click handler that asks the owning content view to refresh; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
	
	private ContentShowView view;
	
	public RefreshClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View view) {
		this.view.refresh();
	}
}
