/*
 * Any touch on the splash layout ends the splash at once. It cancels the pending hide task, hides
 * the layout and releases the splash latch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.PhoneGap;

final class SplashTouchListener
    implements View.OnTouchListener
{
    private SplashInitRunnable initTask;

    SplashTouchListener(SplashInitRunnable task)
    {
        super();
        initTask = task;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        initTask.splash.gap.handler.removeCallbacks(PhoneGap.getHideSplashTask(initTask.splash.gap));
        PhoneGap.getSplashLayout(initTask.splash.gap).setVisibility(View.GONE);
        PhoneGap.getSplashLatch().countDown();
        // Returning true consumes the event, so the views beneath do not receive the touch.
        return true;
    }
}
