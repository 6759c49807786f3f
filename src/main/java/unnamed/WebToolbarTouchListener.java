/*
 * Drags the inner web view's toolbar vertically together with its menu, and treats a tap without a
 * drag as a back press. The back press works like WebBackClickListener: it goes back and updates
 * the forward icon, or finishes the activity. Down arms dragging, move drags, and up disarms. It
 * always returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.InnerWebView;

public final class WebToolbarTouchListener implements View.OnTouchListener {
	
	private InnerWebView view;
	
	public WebToolbarTouchListener(InnerWebView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case 0:
				this.view.webviewtool_y = (int) event.getRawY();
				this.view.canscroll = true;
				this.view.change = false;
				break;
			
			case 2:
				// Measured from the last applied position. For example, raw Y at 400, then 403,
				// gives 3 and is ignored; a later 407 gives 7 and moves both views 7 down.
				int deltaY = (int) event.getRawY() - this.view.webviewtool_y;
				int left = view.getLeft();
				int menuLeft = this.view.menu.getLeft();
				int top = view.getTop() + deltaY;
				int right = view.getRight();
				int menuRight = this.view.menu.getRight();
				int bottom = deltaY + view.getBottom();
				if (this.view.canscroll
						&& (Math.abs(top - view.getTop()) > 5
						|| Math.abs(bottom - view.getBottom()) > 5))
				{
					int clampedTop = top;
					int clampedBottom = bottom;
					if (top < 0) {
						clampedTop = 0 + 0;
						clampedBottom = view.getHeight() + 0;
					}
					int finalBottom = clampedBottom;
					int finalTop = clampedTop;
					// With screenHeight 800 and height 100, a bottom of 830 is pinned to 800 and
					// the top to 700, so the toolbar never leaves the screen bottom.
					if (clampedBottom > this.view.screenHeight) {
						finalBottom = this.view.screenHeight;
						finalTop = finalBottom - view.getHeight();
					}
					view.layout(left, finalTop, right, finalBottom);
					this.view.menu.layout(menuLeft, finalTop, menuRight, finalBottom);
					this.view.webviewtool_y = (int) event.getRawY();
					this.view.change = true;
				}
				break;
			
			case 1:
				// Only an up with no applied move acts; any drag past the threshold suppresses the
				// back step.
				if (!this.view.change) {
					if (this.view.webView.canGoBack()) {
						this.view.webView.goBack();
						if (this.view.historyforward.size() > 1 || this.view.webView.canGoForward()) {
							this.view.forward.setImageResource(R.drawable.goforward);
						} else {
							this.view.forward.setImageResource(R.drawable.goforward2);
						}
					} else {
						this.view.context.finish();
					}
				}
				this.view.canscroll = false;
				break;
		}
		return false;
	}

}
