/*
 * Forwards every click on the view it is attached to to the handle method of the given
 * BaseActivity's actionHandler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.BaseActivity;

public final class ActivityActionClickListener implements View.OnClickListener
{

    public ActivityActionClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.actionHandler.handle();
    }

    private BaseActivity activity;
}
