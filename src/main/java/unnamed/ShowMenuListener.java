/*
 * Click listener that opens the image viewer's menu by calling showMenu on the activity's
 * controller at each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.ImageViewerActivity;

public final class ShowMenuListener implements View.OnClickListener {
    
    public ShowMenuListener(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    private ImageViewerActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.controller.showMenu();
    }
}
