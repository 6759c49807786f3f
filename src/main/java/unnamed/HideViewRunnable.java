/*
 * Hides the activity's overlay view with GONE when run; because it changes a view, it has to run
 * on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.BaseActivity;

public final class HideViewRunnable implements Runnable {
    private BaseActivity activity;

    public HideViewRunnable(BaseActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void run() {
        activity.overlayView.setVisibility(View.GONE);
    }
}
