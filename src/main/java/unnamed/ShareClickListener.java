/*
 * Opens ShareActivity for the current content. The intent passes the action item under
 * "ActionItem" and the page's title under "Title". The title is read at click time, not when the
 * listener is built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.ShareActivity;
import cn.zhui.client2821106.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {
	
	private ContentShowView view;
	
	private ListItem action;
	
	private HtmlPage item;
	
	public ShareClickListener(ContentShowView view, ListItem action, HtmlPage item) {
		this.view = view;
		this.action = action;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.view.context, ShareActivity.class);
		intent.putExtra("ActionItem", action);
		intent.putExtra("Title", this.item.title);
		this.view.context.startActivity(intent);
	}
}
