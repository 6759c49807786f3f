/*
 * Hides the activity's overlay view with GONE on any click, so the overlay also stops taking
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener
{
    public HideViewClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.overlayView.setVisibility(View.GONE);
    }

    private BaseActivity activity;
}
