/*
 * Menu item handler that closes the activity's options menu. It returns false, so the item is not
 * reported as consumed and default handling still runs.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client2821106.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView view;
	
	public CloseMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		view.context.closeOptionsMenu();
		return false;
	}
}
