/*
 * Retry button of the module page error dialog: it shows the page's progress dialog again and
 * starts the page's load task on a new thread, so the fetch runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialogTask errorDialogTask;

    ModulePageErrorRetryListener(ModulePageErrorDialogTask modulePageErrorDialogTask) {
        this.errorDialogTask = modulePageErrorDialogTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ModulePageView.getProgressDialog(this.errorDialogTask.loadTask.modulePageView).show();
        new Thread(ModulePageView.getLoadTask(this.errorDialogTask.loadTask.modulePageView)).start();
    }
}
