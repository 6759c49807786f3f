package unnamed;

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
        PhoneGap.getSplashLayout(splash.gap).setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        PhoneGap.getCenteredLayout(splash.gap).setGravity(17);
        PhoneGap.getVerticalLayout(splash.gap).setOrientation(1);
        PhoneGap.getColoredLayout(splash.gap).setBackgroundColor(splash.gap.splashConfig.backgroundColor);
        if(splash.gap.splashConfig.touchToSkip)
            PhoneGap.getTouchView(splash.gap).setOnTouchListener(new SplashTouchListener(this));
        switch(splash.gap.splashConfig.mode)
        {
        case 0:
        case 1:
            PhoneGap.setSplashImage(splash.gap, new ImageView(splash.gap));
            PhoneGap.getSplashImage(splash.gap).setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            PhoneGap.getImageContainer(splash.gap).addView(PhoneGap.getAddedImage(splash.gap));
            PhoneGap.getAttachParent(splash.gap).addView(PhoneGap.getAttachedLayout(splash.gap));
            (new PhoneGapIconLoadTask(splash.gap, splash.gap, PhoneGap.getTargetImage(splash.gap), splash.gap.splashConfig.actions)).execute(new String[] {splash.gap.splashConfig.imageUrl});
            // fall through

        default:
            return;
        }
    }
}
