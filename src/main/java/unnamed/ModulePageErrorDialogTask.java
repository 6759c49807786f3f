/*
 * Shows an alert with the exception's message on the handler it is posted to. It offers retry and
 * close-page buttons, and both button listeners reach the page view through loadTask.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ModulePageView;

final class ModulePageErrorDialogTask implements Runnable {
    final ModulePageLoadTask loadTask;
    private Exception error;

    ModulePageErrorDialogTask(ModulePageLoadTask modulePageLoadTask, Exception exception) {
        this.loadTask = modulePageLoadTask;
        this.error = exception;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(ModulePageView.getActivity(this.loadTask.modulePageView)).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ModulePageErrorRetryListener(this)).setNegativeButton(R.string.close_page, new ModulePageErrorCloseListener(this)).show();
    }
}
