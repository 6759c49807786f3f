/*
 * Reports every touch on its view to the activity's onScreenTouch and then returns false.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener
{

    public ActivityTouchListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        activity.onScreenTouch();
        // Returning false leaves the touch unconsumed, so the view and its other listeners still
        // receive the event.
        return false;
    }

    private BaseActivity activity;
}
