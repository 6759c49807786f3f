/*
 * Close button of the person detail error dialog: it finishes the activity that owns the person
 * detail page, reached through the dialog task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.PersonDetailPageView;

final class PersonDetailErrorCloseListener
        implements DialogInterface.OnClickListener
{
    private PersonDetailErrorDialogTask errorDialogTask;

    PersonDetailErrorCloseListener(PersonDetailErrorDialogTask errorDialogTask)
    {
        this.errorDialogTask = errorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        PersonDetailPageView.getActivity(this.errorDialogTask.loadTask.personDetailPageView).finish();
    }
}
