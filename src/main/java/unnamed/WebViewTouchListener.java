/*
 * Handles every touch on the inner web view. Unless the action's display mode is 1, the full
 * toolbar is swapped for the menu and goback views, and ToolbarTouchListener swaps it back.
 * Horizontal movement decides whether the activity's touchLayout may take touches. An up makes the
 * touched view request focus. It always returns false, so the WebView still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener {
	
	private InnerWebView view;
	
	private ListItem action;
	
	public WebViewTouchListener(InnerWebView view, ListItem action) {
		this.view = view;
		this.action = action;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (action.displayMode != 1) {
			this.view.toolbar.setVisibility(View.GONE);
			this.view.menu.setVisibility(View.VISIBLE);
			this.view.goback.setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
		case 0:
			this.view.x1 = event.getX();
			break;

		case 2:
			this.view.x2 = event.getX();
			// Only when the page is at its left edge (scrollX 0) and the finger has moved right
			// since the down (x1 - x2 < 0) is touchLayout allowed to handle the touch. For
			// example, x1 120 and x2 150 give -30, which enables it.
			if (v.getScrollX() == 0 
					&& this.view.x1 - this.view.x2 < 0.0F) {
				this.view.context.touchLayout.setTouchable(true);
				break;
			}
			this.view.context.touchLayout.setTouchable(false);
			break;
			
		case 1:
			// Focus is requested on the up so the touched view takes input focus after a tap.
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			if (!v.hasFocus()) {
				v.requestFocus();
				break;
			}
			break;
		}
		return false;
	}

}
