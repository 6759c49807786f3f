/*
 * Touch handler for the HTML-mode view that drags the view vertically together with the side bar
 * and turns a tap into a back action. It shares the touch Y, touch-down and moved flags on
 * HtmlModeActivity with HtmlModeControlsTouchListener and follows the same down, move and up
 * sequence. A tap goes back in the web view when it has history; otherwise it asks whether to
 * exit. Only a handled back step returns true, which consumes the event.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.HtmlModeActivity;
import cn.zhui.client2821106.R;

final class HtmlModeTouchListener implements View.OnTouchListener {
    final HtmlModeHolder owner;

    HtmlModeTouchListener(HtmlModeHolder htmlModeHolder) {
        this.owner = htmlModeHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean result;

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchY(this.owner.state.activity, (int)motionEvent.getRawY());
                HtmlModeActivity.setTouchDown(this.owner.state.activity, true);
                HtmlModeActivity.setMoved(this.owner.state.activity, false);
                result = false;
                break;

            case MotionEvent.ACTION_UP:
                if (HtmlModeActivity.isMoved(this.owner.state.activity)) {
                    // A drag has ended: only clear the touch flag.
                    HtmlModeActivity.setTouchDown(this.owner.state.activity, false);
                    result = false;
                    break;
                }

                HtmlModeActivity.setTouchDown(this.owner.state.activity, false);
                // Go back in the web view if it has a previous page:
                if (this.owner.state.activity.webView.canGoBack()) {
                    this.owner.state.activity.webView.goBack();
                    result = true;
                    break;
                }

                // Otherwise ask whether to exit the app:
                new AlertDialog.Builder(this.owner.state.activity).setIcon(
                        R.drawable.menu_exit_icon)
                        .setTitle(R.string.inf_operation)
                        .setMessage(R.string.confirm_exit)
                        .setPositiveButton(R.string.ok, new ExitDialogListener(this))
                        .setNegativeButton(R.string.cancel,
                                new ExitCancelClickListener(this)).show();

                // show returns at once, so false is returned while the dialog is still open; the
                // OK button goes to ExitDialogListener, which ends the process.
                result = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Calculate drag distance difference:
                int delta1 = ((int)motionEvent.getRawY())
                        - HtmlModeActivity.getTouchStartY(this.owner.state.activity);

                // Calculate desired drag positions:
                int view_left = view.getLeft();
                int side_left = HtmlModeActivity.getSideBar(this.owner.state.activity).getLeft();
                // delta1 is measured from the last recorded Y, which is only updated once a step
                // is applied, so moves of 5 pixels or less add up until the total passes 5. For a
                // start of 100 and events at 103 and 107, the first is ignored and the second
                // moves the view 7 pixels.
                int new_top = view.getTop() + delta1;
                int view_right = view.getRight();
                int side_right = HtmlModeActivity.getSideBar(this.owner.state.activity).getRight();
                int new_bottom = delta1 + view.getBottom();

                // Move only while dragging by more than 5 pixels, kept within bounds:
                if (HtmlModeActivity.isDraggable(this.owner.state.activity) && (Math
                        .abs(new_top - view.getTop()) > 5 || Math.abs(new_bottom
                        - view.getBottom()) > 5)) {
                    // Clamps the view to 0..getMaxY while keeping its height: with height 50, a
                    // top of -10 becomes 0..50, and with maxY 800 a bottom of 820 becomes
                    // 750..800.
                    if (new_top < 0) {
                        new_top = 0;
                        new_bottom = 0 + view.getHeight();
                    }
                    if (new_bottom > HtmlModeActivity.getMaxY(this.owner.state.activity)) {
                        new_bottom = HtmlModeActivity.getMaxY(this.owner.state.activity);
                        new_top = new_bottom - view.getHeight();
                    }

                    // Move the view and the side bar together:
                    view.layout(view_left, new_top, view_right, new_bottom);
                    // The side bar keeps its own left and right edges but takes the view's new top
                    // and bottom, so the two stay level.
                    HtmlModeActivity.getSideBar(this.owner.state.activity)
                            .layout(side_left, new_top, side_right,
                                    new_bottom);

                    // Record where the user is last upon movement:
                    HtmlModeActivity.setTouchY(this.owner.state.activity, (int)motionEvent.getRawY());
                    HtmlModeActivity.setMoved(this.owner.state.activity, true);
                }
                result = false;
                break;

            default:
                result = false;
                break;
        }

        return result;
    }
}
