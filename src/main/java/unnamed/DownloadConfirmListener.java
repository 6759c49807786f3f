/*
 * Asks the user to confirm before a download started in the inner web view goes ahead. The
 * positive button passes the URL to DownloadPositiveListener, and the negative one closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.InnerWebView;

public final class DownloadConfirmListener implements
        DownloadListener {

    public DownloadConfirmListener(InnerWebView webView) {
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        // Both the dialog and its texts come from MyApplication.currentContext, not from the web
        // view.
        new AlertDialog.Builder(MyApplication.currentContext)
                .setIcon(R.drawable.alert_icon)
                .setTitle(R.string.alert_notice)
                .setMessage(R.string.alert_confirm_download_file)
                .setPositiveButton(R.string.alert_ok,
                        new DownloadPositiveListener(this, url))
                .setNegativeButton(R.string.alert_wrong,
                        new AlertDismissListener(this)).show();
    }
}
