/*
 * Retry button of the person detail error dialog: it starts the page's load task on a new thread
 * and shows the progress dialog, which the load task dismisses when it succeeds or throws.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
        implements DialogInterface.OnClickListener
{
    private PersonDetailErrorDialogTask errorDialogTask;

    PersonDetailErrorRetryListener(PersonDetailErrorDialogTask errorDialogTask)
    {
        this.errorDialogTask = errorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        new Thread(PersonDetailPageView.getLoadTask(this.errorDialogTask.loadTask.personDetailPageView)).start();
        PersonDetailPageView.getProgressDialog(this.errorDialogTask.loadTask.personDetailPageView).show();
    }
}
