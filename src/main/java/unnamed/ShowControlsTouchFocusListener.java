/*
 * Touch listener for the image viewer that shows the controls on every touch and gives the touched
 * view focus on press and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.ImageViewerActivity;

public final class ShowControlsTouchFocusListener implements View.OnTouchListener {
    
    public ShowControlsTouchFocusListener(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    private ImageViewerActivity activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.controller.showControls();
        switch (event.getAction()) {
        case 0:
        case 1:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        }
        // Returning false leaves the event for the view to handle normally.
        return false;
    }
}
