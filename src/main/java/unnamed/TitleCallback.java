/*
 * Callback that puts the inner web view's OrgTitle back on the activity's title bar, passing null
 * as the second argument.
 */
package unnamed;

import cn.zhui.client2821106.view.InnerWebView;

public final class TitleCallback implements ActionCallback {
	
	private InnerWebView view;
	
	public TitleCallback(InnerWebView view) {
		this.view = view;
	}
	
	@Override
	public final void handle() {
		this.view.context.setTitleBar(this.view.OrgTitle, null);
	}
}
