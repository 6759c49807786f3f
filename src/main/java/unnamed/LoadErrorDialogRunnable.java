/*
 * Shows an alert carrying the load exception's message on the handler thread it is posted to. Its
 * retry button restarts the view's load runnable, and its close button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeiboDetailPageView;

final class LoadErrorDialogRunnable implements Runnable {

    /**
     * Package-visible so that both button listeners can reach the view through it.
     */
    final HtmlLoadRunnable runner;

    private Exception error;

    LoadErrorDialogRunnable(HtmlLoadRunnable runner, Exception error) {
        this.runner = runner;
        this.error = error;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(WeiboDetailPageView.getActivity(runner.view)).setIcon(R.drawable.alert_icon)
                    .setTitle(R.string.alert_notice)
                    .setMessage(error.getMessage())
                    .setPositiveButton(R.string.retry, new LoadErrorRetryListener(this))
                    .setNegativeButton(R.string.alert_close,
                            new ErrorDialogExitListener(this)).show();
        } catch (Exception e) {
            // Any exception from building or showing the dialog is printed and dropped.
            e.printStackTrace();
        }
    }

}
