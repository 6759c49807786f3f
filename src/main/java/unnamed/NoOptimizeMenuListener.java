/*
 * Flips the NoOptimize integer in the "htmlshow" preferences between 0 and 1 and shows the
 * matching mode title. It then sets the content view back to page 1 and restarts its content
 * loader on a background thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView view;
	
	public NoOptimizeMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sharedpreferences;
		android.content.SharedPreferences.Editor editor;
		int current;
		int next;
		sharedpreferences = view.context.getSharedPreferences("htmlshow", 0);
		editor = sharedpreferences.edit();
		current = sharedpreferences.getInt("NoOptimize", 0);
		// (current + 1) % 2 maps 0 to 1 and 1 to 0; a stored 3 would give 4 % 2 = 0.
		next = (current + 1) % 2;
		editor.putInt("NoOptimize", next);
		editor.commit();
		if (next == 0) {
			item.setTitle(view.context.getString(R.string.controlmode));
		} else {
			item.setTitle(view.context.getString(R.string.browsemode));
		}
		view.CurrentPage = 1;
		Thread thread = new Thread(view.loadContent);
		thread.start();
		return false;
	}

}
