/*
 * Schedules the splash-hiding task on the shared handler after the configured delay, so the splash
 * stays visible that long once this runs.
 */
package unnamed;

import cn.zhui.client2821106.PhoneGap;

final class DelayedHideRunnable
    implements Runnable
{

    private SplashState state;

    DelayedHideRunnable(SplashState splashState)
    {
        super();
        state = splashState;
    }

    public final void run()
    {
        state.gap.handler.postDelayed(PhoneGap.getHideSplashTask(state.gap), state.gap.splashConfig.delay);
    }
}
