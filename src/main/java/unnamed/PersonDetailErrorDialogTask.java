/*
 * Shows the person detail load error as an alert with the exception's message, plus retry and
 * close buttons. Any exception while making or showing the dialog is printed and dropped, so
 * nothing is thrown back to the handler that ran it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.PersonDetailPageView;

final class PersonDetailErrorDialogTask
        implements Runnable
{
    final PersonDetailLoadTask loadTask;
    private Exception error;

    PersonDetailErrorDialogTask(PersonDetailLoadTask loadTask, Exception error)
    {
        this.loadTask = loadTask;
        this.error = error;
    }

    @Override
    public final void run()
    {
        try
        {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(loadTask.personDetailPageView)).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice)
                    .setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailErrorRetryListener(this))
                    .setNegativeButton(R.string.alert_close, new PersonDetailErrorCloseListener(this)).show();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
