/*
 * Selects the activity's tab at the index fixed at construction on every click, passing true as
 * the second argument of selectTab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.BaseActivity;

public final class SelectTabAltClickListener implements View.OnClickListener
{

    public SelectTabAltClickListener(BaseActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    public void onClick(View view)
    {
        activity.selectTab(index, true);
    }

    private BaseActivity activity;
    private int index;
}
