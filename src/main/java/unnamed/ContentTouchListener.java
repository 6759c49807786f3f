/*
 * Drags the touched view vertically together with the content view's menu, and treats a touch
 * without a drag as a back press. A down records the raw Y, arms dragging and clears the drag
 * flag. Each move beyond the threshold shifts both views and sets the flag. The up disarms
 * dragging. It always returns false, so other handlers still see the events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {
	
	private ContentShowView view;
	
	public ContentTouchListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.view.webviewtool_y = (int) event.getRawY();
				this.view.canscroll = true;
				this.view.change = false;
				break;
			
			case MotionEvent.ACTION_MOVE:
				// webviewtool_y is reset only after an applied move, so small moves add up. For
				// example, raw Y going from 400 to 403 gives 3 and is ignored, and a later 407
				// gives 7 and moves both views by 7.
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
					// Clamping keeps the view on screen. With height 100 and screenHeight 800, a
					// top of 750 gives a bottom of 850, which is pinned to 800 with the top at
					// 700. A negative top is pinned to 0 with the bottom at the height.
					if (top < 0) {
						clampedTop = 0;
						clampedBottom = view.getHeight();
					}
					int finalBottom = clampedBottom;
					int finalTop = clampedTop;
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
			
			case MotionEvent.ACTION_UP:
				// Only an up with no applied move counts as a tap; any drag, however short,
				// suppresses the back action.
				if (!this.view.change) {
					if (this.view.historyback.size() > 1) {
						this.view.back();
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
