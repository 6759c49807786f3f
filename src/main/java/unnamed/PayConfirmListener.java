/*
 * Dialog button handler that runs a PayCheckTask on a fresh thread, so the network check never
 * blocks the UI thread. requestCode is kept for PaySuccessRunnable, which forwards it as the
 * "ResultCode" extra.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.WeShopPayActivity;

public final class PayConfirmListener implements android.content.DialogInterface.OnClickListener
{

    public PayConfirmListener(WeShopPayActivity weShopPayActivity, int i)
    {
        activity = weShopPayActivity;
        requestCode = i;
    }

    final WeShopPayActivity activity;
    final int requestCode;

    public final void onClick(DialogInterface dialog, int which)
    {
        new Thread(new PayCheckTask(this, dialog)).start();
    }
}
