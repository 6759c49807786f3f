/*
 * Click listener that closes the image viewer by calling finish on the activity it was built with,
 * returning to the screen beneath it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.ImageViewerActivity;

public final class FinishActivityListener implements View.OnClickListener {
    
    public FinishActivityListener(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    private ImageViewerActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
