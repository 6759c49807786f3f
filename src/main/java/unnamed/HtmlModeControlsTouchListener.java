/*
 * Tracks one touch gesture through flags kept on HtmlModeActivity, which HtmlModeTouchListener
 * also reads and writes. ACTION_DOWN records the raw Y and clears the moved flag. ACTION_MOVE
 * shifts the view and the bottom bar and sets the flag. ACTION_UP uses the flag to tell a tap from
 * a drag. Every event returns false, so this listener never consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.HtmlModeActivity;

/**
 * Drags the touched view together with the bottom bar; a plain tap shows the top bar.
 */
final class HtmlModeControlsTouchListener implements View.OnTouchListener {
    private HtmlModeHolder owner;

    HtmlModeControlsTouchListener(HtmlModeHolder holder) {
        this.owner = holder;
    }

    /**
     * Handles dragging the touched view and the bottom bar.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchY(this.owner.state.activity, (int)motionEvent.getRawY());
                HtmlModeActivity.setMoved(this.owner.state.activity, false);
                HtmlModeActivity.setTouchDown(this.owner.state.activity, true);
                break;
            case MotionEvent.ACTION_UP:
                // Only a touch with no applied drag counts as a tap; if the top bar is hidden, it
                // is shown, and the bottom and side bars are hidden.
                if (!HtmlModeActivity.isMoved(this.owner.state.activity)) {
                    if (HtmlModeActivity.getTopBar(this.owner.state.activity)
                            .getVisibility() != View.VISIBLE) {
                        HtmlModeActivity.getTopBar(this.owner.state.activity).setVisibility(View.VISIBLE);
                        HtmlModeActivity.getBottomBar(this.owner.state.activity)
                                .setVisibility(View.GONE);
                        HtmlModeActivity.getSideBar(this.owner.state.activity).setVisibility(View.GONE);
                    }
                }
                HtmlModeActivity.setTouchDown(this.owner.state.activity, false);

                break;
            case MotionEvent.ACTION_MOVE:
                // Calculate drag distance:
                int delta1 = ((int)motionEvent.getRawY())
                        - HtmlModeActivity.getTouchStartY(this.owner.state.activity);

                // Calculate desired drag positions:
                int left = HtmlModeActivity.getBottomBar(this.owner.state.activity).getLeft();
                int new_left = view.getLeft();
                // new_top minus view.getTop() equals delta1, which is measured from the last
                // recorded Y. That Y is only updated when a step is applied, so moves of 5 pixels
                // or less add up until the total passes 5; for a start of 100 and events at 103
                // and 107, the first is ignored and the second moves 7 pixels.
                int new_top = view.getTop() + delta1;
                int right = HtmlModeActivity.getBottomBar(this.owner.state.activity).getRight();
                int new_right = view.getRight();
                int new_bottom = view.getBottom() + delta1;

                // Move only while dragging by more than 5 pixels, kept within bounds:
                if (HtmlModeActivity.isDraggable(this.owner.state.activity) && (Math
                        .abs(new_top - view.getTop()) > 5 || Math.abs(new_bottom - view.getBottom())
                        > 5)) {
                    // Keeps the view between 0 and getMaxY without changing its height: with
                    // height 50, a top of -10 becomes 0..50, and with maxY 800 a bottom of 820
                    // becomes 750..800.
                    if (new_top < 0) {
                        new_top = 0;
                        new_bottom = 0 + view.getHeight();
                    }
                    if (new_bottom > HtmlModeActivity.getMaxY(this.owner.state.activity)) {
                        new_bottom = HtmlModeActivity.getMaxY(this.owner.state.activity);
                        new_top = new_bottom - view.getHeight();
                    }
                    // Drag into position:
                    view.layout(new_left, new_top, new_right, new_bottom);

                    // The bottom bar takes the same top and bottom but keeps its own left and
                    // right, so it moves in step with the view.
                    HtmlModeActivity.getBottomBar(this.owner.state.activity)
                            .layout(left, new_top, right, new_bottom);

                    // Record where the user is last upon movement:
                    HtmlModeActivity.setTouchY(this.owner.state.activity, (int)motionEvent.getRawY());
                    HtmlModeActivity.setMoved(this.owner.state.activity, true);
                }
                break;
        }

        return false;
    }
}
