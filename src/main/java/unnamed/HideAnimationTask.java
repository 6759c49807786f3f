/*
 * Runnable that hides the splash view of an HtmlModeActivity: it starts a one-second fade from
 * fully opaque to fully transparent and marks the view GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2821106.HtmlModeActivity;

public final class HideAnimationTask implements Runnable {

    public HideAnimationTask(HtmlModeActivity activity) {
        this.activity = activity;
    }

    private HtmlModeActivity activity;

    @Override
    public final void run() {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000L);
        HtmlModeActivity.getSplashView(this.activity).startAnimation( animation );
        // Visibility is set in the same call, without waiting for the fade to finish.
        HtmlModeActivity.getSplashView(this.activity).setVisibility( View.GONE );
    }
}
