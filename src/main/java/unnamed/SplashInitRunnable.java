/*
 * Builds the splash screen. It sets the splash root as the content view, then creates a full-size,
 * centered, vertical layout with the configured background color. It adds the touch-to-skip
 * listener when that is configured. For modes 0 and 1, it adds an image view, attaches the layout
 * to the root and starts the icon load task with the splash image URL and actions. Any other mode
 * attaches nothing to the root.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2821106.PhoneGap;

final class SplashInitRunnable implements Runnable
{
    final SplashState splash;

    SplashInitRunnable(SplashState state)
    {
        super();
        splash = state;
    }

    public final void run()
    {
        splash.gap.setContentView(PhoneGap.getSplashRoot(splash.gap));
        PhoneGap.setSplashLayout(splash.gap, new LinearLayout(splash.gap));
        // -1 is MATCH_PARENT for both dimensions, and the -2 below is WRAP_CONTENT.
        PhoneGap.getSplashLayout(splash.gap).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        PhoneGap.getSplashLayout(splash.gap).setGravity(Gravity.CENTER);
        PhoneGap.getSplashLayout(splash.gap).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.getSplashLayout(splash.gap).setBackgroundColor(splash.gap.splashConfig.backgroundColor);
        if(splash.gap.splashConfig.touchToSkip)
            PhoneGap.getSplashLayout(splash.gap).setOnTouchListener(new SplashTouchListener(this));
        switch(splash.gap.splashConfig.mode)
        {
        case 0:
        case 1:
            PhoneGap.setSplashImage(splash.gap, new ImageView(splash.gap));
            // The image wraps its content, so its size comes from the bitmap that the load task
            // scales to 60 percent of the display width.
            PhoneGap.getSplashImage(splash.gap).setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            PhoneGap.getSplashLayout(splash.gap).addView(PhoneGap.getSplashImage(splash.gap));
            PhoneGap.getSplashRoot(splash.gap).addView(PhoneGap.getSplashLayout(splash.gap));
            (new PhoneGapIconLoadTask(splash.gap, splash.gap, PhoneGap.getSplashImage(splash.gap), splash.gap.splashConfig.actions)).execute(new String[] {splash.gap.splashConfig.imageUrl});
            // fall through

        default:
            return;
        }
    }
}
