/*
 * Drags the touched view vertically together with the content view's goback view, and treats a tap
 * as a request to reopen the full toolbar. A down records the raw Y and arms dragging. A move past
 * the threshold shifts both views. The up disarms dragging. It always returns false, so the events
 * still reach other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {
	
	private ContentShowView view;
	
	private ListItem action;
	
	public ToolbarTouchListener(ContentShowView view, ListItem action) {
		this.view = view;
		this.action = action;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			// Action codes 0, 2 and 1 are MotionEvent ACTION_DOWN, ACTION_MOVE and ACTION_UP.
			case 0:
				this.view.webviewtool_y = (int) event.getRawY();
				this.view.canscroll = true;
				this.view.change = false;
				break;
			
			case 2:
				int deltaY = (int) event.getRawY() - this.view.webviewtool_y;
				int gobackLeft = this.view.goback.getLeft();
				int left = view.getLeft();
				int top = view.getTop() + deltaY;
				int gobackRight = this.view.goback.getRight();
				int right = view.getRight();
				int bottom = deltaY + view.getBottom();
				// Moves of 5 pixels or less are skipped without resetting webviewtool_y, so slow
				// drags add up until they pass the threshold.
				if (this.view.canscroll
						&& (Math.abs(top - view.getTop()) > 5
						|| Math.abs(bottom - view.getBottom()) > 5)) {
					int clampedTop = top;
					int clampedBottom = bottom;
					// Example: with height 60 and a top of -12, the view is pinned to top 0 and
					// bottom 60. The screenHeight check then limits the bottom in the same way.
					if (top < 0) {
						clampedTop = 0 + 0;
						clampedBottom = view.getHeight() + 0;
					}
					int finalBottom = clampedBottom;
					int finalTop = clampedTop;
					if (clampedBottom > this.view.screenHeight) {
						finalBottom = this.view.screenHeight;
						finalTop = finalBottom - view.getHeight();
					}
					view.layout(left, finalTop, right, finalBottom);
					this.view.goback.layout(gobackLeft, finalTop, gobackRight, finalBottom);
					this.view.webviewtool_y = (int) event.getRawY();
					this.view.change = true;
				}
				break;
			case 1:
				// With display mode 1 a tap leaves goback and menu as they are; otherwise it hides
				// them and shows the toolbar, undoing what WebViewTouchListener shows.
				if (!this.view.change && action.displayMode != 1) {
					this.view.goback.setVisibility(View.GONE);
					this.view.menu.setVisibility(View.GONE);
					this.view.toolbar.setVisibility(View.VISIBLE);
				}
				this.view.canscroll = false;
				break;
		}
		return false;
	}

}
