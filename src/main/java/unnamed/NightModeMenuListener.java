/*
 * Toggles the NightMode boolean in the "htmlshow" preferences (default false) and retitles the
 * menu item to offer the opposite mode. It then sets the content view back to page 1 and reruns
 * its content loader on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView view;
	
	public NightModeMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sharedpreferences;
		android.content.SharedPreferences.Editor editor;
		boolean flag;
		sharedpreferences = view.context.getSharedPreferences("htmlshow", 0);
		editor = sharedpreferences.edit();
		flag = sharedpreferences.getBoolean("NightMode", false);
		editor.putBoolean("NightMode", !flag);
		editor.commit();
		// flag holds the old value: if night mode was off it is now on, so the item offers day
		// mode.
		if (!flag) {
			item.setTitle(view.context.getString(R.string.daymode));
		} else {
			item.setTitle(view.context.getString(R.string.nightmode));
		}
		view.CurrentPage = 1;
		Thread thread = new Thread(view.loadContent);
		thread.start();
		return false;
	}

}
