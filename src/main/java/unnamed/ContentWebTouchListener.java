/*
 * Watches touches on the content web view to swap the toolbar for the menu and back controls. It
 * also decides whether the outer touch layout may take the gesture. It records x at down and on
 * each move in the view's shared x1 and x2 fields. The outer layout is made touchable only when
 * the page is scrolled to its left edge and the finger moves right. Returning false leaves the
 * event to the web view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.view.ContentShowView;

public final class ContentWebTouchListener implements View.OnTouchListener {
    private ContentShowView contentView;
    private ListItem action;

    public ContentWebTouchListener(ContentShowView contentView, ListItem action) {
        this.contentView = contentView;
        this.action = action;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // displayMode 1 leaves the controls as they are; otherwise every touch hides the toolbar
        // and shows the menu and back controls.
        if (this.action.displayMode == 1) {
        } else {
            this.contentView.toolbar.setVisibility(View.GONE);
            this.contentView.menu.setVisibility(View.VISIBLE);
            this.contentView.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.contentView.x1 = event.getX();
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                this.contentView.x2 = event.getX();
                // Example: x1 100 and x2 160 give -60, a rightward drag, so with scrollX 0 the
                // outer layout becomes touchable.
                if (view.getScrollX() == 0 && this.contentView.x1 - this.contentView.x2 < 0) {
                    this.contentView.context.touchLayout.setTouchable(true);
                } else {
                    this.contentView.context.touchLayout.setTouchable(false);
                }
                break;
            default:
                break;
        }
        return false;
    }
}
