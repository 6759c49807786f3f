/*
 * Finishes the given activity on any click of the view it is attached to, whatever that view is.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.BaseActivity;

public final class FinishClickListener implements View.OnClickListener
{

    public FinishClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }

    private BaseActivity activity;
}
