/*
 * Close button of the module page error dialog: it finishes the activity that owns the page view,
 * reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.ModulePageView;

final class ModulePageErrorCloseListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialogTask errorDialogTask;

    ModulePageErrorCloseListener(ModulePageErrorDialogTask modulePageErrorDialogTask) {
        this.errorDialogTask = modulePageErrorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ModulePageView.getActivity(this.errorDialogTask.loadTask.modulePageView).finish();
    }
}
