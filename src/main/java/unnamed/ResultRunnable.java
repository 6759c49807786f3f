/*
 * Shows a server result from ResultHolder on behalf of ResultOwner's activity. If the result
 * carries at least one action, the message, status, the first action and its UI control go to
 * AlertDialogActivity, started with request code 60234. Otherwise a plain alert shows the message,
 * with a close button handled by ExitDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultRunnable implements Runnable
{
    final ResultHolder result;
    final ResultOwner owner;

    ResultRunnable(ResultOwner resultOwner, ResultHolder resultHolder)
    {
        owner = resultOwner;
        result = resultHolder;
    }

    public final void run()
    {
        // A null action list and an empty one both take the plain alert path.
        if ((result.data.actions != null) && (result.data.actions.size() > 0))
        {
            Intent intent = new Intent(owner.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", result.data.message);
            intent.putExtra("Status", result.data.success);
            intent.putExtra("UIControl", ((ListItem) result.data.actions.get(0)).uiControl);
            // The cast is required because actions is a raw list; the item must be Serializable to
            // travel in the intent.
            intent.putExtra("ActionItem", (Serializable)result.data.actions.get(0));
            owner.activity.startActivityForResult(intent, 60234);
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
            builder.setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(result.data.message).setNegativeButton(R.string.alert_close, new ExitDialogClickListener(this)).show();
        }
    }
}
