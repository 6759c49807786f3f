package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.view.ModulePageView;

/**
 * Retry-or-close dialog after a load exception. The message is the exception's own, which may be
 * null.
 */
final class ModulePageErrorDialogTask implements Runnable {
    final ModulePageLoadTask loadTask;
    private Exception error;

    ModulePageErrorDialogTask(ModulePageLoadTask modulePageLoadTask, Exception exception) {
        this.loadTask = modulePageLoadTask;
        this.error = exception;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.loadTask.modulePageView)).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ModulePageErrorRetryListener(this)).setNegativeButton(2131165275, new ModulePageErrorCloseListener(this)).show();
    }
}
