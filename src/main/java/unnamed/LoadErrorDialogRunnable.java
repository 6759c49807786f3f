package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeiboDetailPageView;

/**
 * Shows a retry-or-exit dialog for a failed HTML load.
 */
final class LoadErrorDialogRunnable implements Runnable {

    final HtmlLoadRunnable runner;

    private Exception error;

    LoadErrorDialogRunnable(HtmlLoadRunnable runner, Exception error) {
        this.runner = runner;
        this.error = error;
    }

    public final void run() {
        // Errors are caught because the activity may already be finishing when this runs.
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(runner.view)).setIcon(R.drawable.error_info_icon)
                    .setTitle(R.string.process_failed)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.ensure_retry, new ErrorDialogRetryListener2(this))
                    .setNegativeButton(R.string.exit_page,
                            new ErrorDialogExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
