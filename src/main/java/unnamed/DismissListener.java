/*
 * Dialog button handler that only closes the dialog it was clicked in; the activity passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.WeShopPayActivity;

public final class DismissListener implements android.content.DialogInterface.OnClickListener
{
    public DismissListener(WeShopPayActivity weShopPayActivity)
    {
    }

    public final void onClick(DialogInterface dlg, int i)
    {
        dlg.dismiss();
    }
}
