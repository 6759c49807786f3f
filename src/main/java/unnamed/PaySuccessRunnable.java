/*
 * Runs on the activity's handler after PayCheckTask finds the order paid. It dismisses the dialog
 * whose button started the check, sets result 1 and finishes the payment activity. It then opens
 * BaseActivity with buyok true, the target user id, a ListItem of action type 200003, and the
 * confirm listener's requestCode as "ResultCode".
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable
{
    private PayCheckTask task;

    PaySuccessRunnable(PayCheckTask checkTask)
    {
        task = checkTask;
    }

    public final void run()
    {
        DialogInterface localDialogInterface = task.dialog;
        localDialogInterface.dismiss();
        // The result is set before finish so it is delivered when the activity closes.
        task.listener.activity.setResult(1);
        task.listener.activity.finish();
        Intent localIntent = new Intent(task.listener.activity.getBaseContext(), BaseActivity.class);
        ListItem localListItem = new ListItem();
        localListItem.actionType = 200003;
        localIntent.putExtra("buyok", true);
        localIntent.putExtra("toUID", WeShopPayActivity.getToUid(task.listener.activity));
        localIntent.putExtra("ActionItem", localListItem);
        localIntent.putExtra("ResultCode", task.listener.requestCode);
        task.listener.activity.startActivityForResult(localIntent, 60234);
    }
}
