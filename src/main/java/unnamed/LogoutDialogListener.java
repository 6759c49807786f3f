/*
 * When the dialog button is pressed, shows the host activity's progress dialog and starts the
 * logout request on a new thread, which keeps the network call off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.OptionListActivity;

final class LogoutDialogListener
    implements DialogInterface.OnClickListener
{

    final LogoutDialogState state;

    LogoutDialogListener(LogoutDialogState dialogState)
    {
        super();
        state = dialogState;
    }

    public final void onClick(DialogInterface dialog, int i)
    {
        OptionListActivity.getProgressDialog(state.host.activity).show();
        (new Thread(new LogoutRequestTask(this))).start();
    }
}
