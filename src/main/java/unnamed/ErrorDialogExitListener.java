/*
 * Negative button of the load-error dialog: instead of retrying, it finishes the detail page's
 * activity, which it reaches through the dialog runnable's HtmlLoadRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeiboDetailPageView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {

    private LoadErrorDialogRunnable parent;

    ErrorDialogExitListener(LoadErrorDialogRunnable parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getActivity(parent.runner.view).finish();
    }
}
