/*
 * Toggles the ShowImg integer in the "htmlshow" preferences and retitles the menu item. It then
 * sets the content view back to page 1 and reruns its content loader on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ContentShowView;

public final class ShowImgMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView view;
	
	public ShowImgMenuListener(ContentShowView view) {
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
		// The default is 1, so the first press stores 0 and the item then offers the "show images"
		// title.
		current = sharedpreferences.getInt("ShowImg", 1);
		next = (current + 1) % 2;
		editor.putInt("ShowImg", next);
		editor.commit();
		if (next == 0) {
			item.setTitle(view.context.getString(R.string.showimg));
		} else {
			item.setTitle(view.context.getString(R.string.noshowimg));
		}

		view.CurrentPage = 1;
		Thread thread = new Thread(view.loadContent);
		thread.start();
		return false;
	}

}
