/*
 * Touch listener that shows the image viewer's controls on any touch; returning false lets the
 * view still handle the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.ImageViewerActivity;

public final class ShowControlsTouchListener implements View.OnTouchListener {

    public ShowControlsTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    private ImageViewerActivity activity;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        this.activity.controller.showControls();
        return false;
    }
}
