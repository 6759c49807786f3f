/*
 * Retry button of the load-error dialog: it starts the view's load runnable on a new thread, then
 * shows the loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeiboDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {

    private LoadErrorDialogRunnable parent;

    LoadErrorRetryListener(LoadErrorDialogRunnable parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        (new Thread(WeiboDetailPageView.getLoadRunnable(parent.runner.view))).start();
        WeiboDetailPageView.getLoadingDialog(parent.runner.view).show();
    }
}
