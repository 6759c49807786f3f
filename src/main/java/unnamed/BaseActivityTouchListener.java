/*
 * Passes each touch received through the TouchListener interface on to the activity's
 * onScreenTouch; the event itself is not used.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2821106.BaseActivity;

public final class BaseActivityTouchListener implements TouchListener
{
    public BaseActivityTouchListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void onTouch(MotionEvent event)
    {
        activity.onScreenTouch();
    }

    private BaseActivity activity;
}
