package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.view.InnerWebView;

/**
 * Asks the user to confirm before a download starts; the web view argument is not kept.
 */
public final class DownloadConfirmListener implements
        DownloadListener {

    public DownloadConfirmListener(InnerWebView webView) {
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        // The download only goes ahead from the positive button's listener, which keeps the URL.
        new AlertDialog.Builder(MyApplication.currentContext)
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(2131165373)
                .setPositiveButton(2131165221,
                        new DownloadPositiveListener(this, url))
                .setNegativeButton(2131165222,
                        new AlertDismissListener(this)).show();
    }
}
