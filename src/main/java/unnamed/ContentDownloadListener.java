/*
 * Intercepts downloads started in the content web view and asks the user to confirm first. The
 * positive button hands the URL to a DownloadPositiveListener, and the negative one closes the
 * dialog. Nothing further happens here until a button is pressed.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ContentShowView;

public final class ContentDownloadListener implements
        DownloadListener {
    private ContentShowView contentView;

    public ContentDownloadListener(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        // The dialog is built on the application's current context, while its message text is read
        // from the content view's context.
        new AlertDialog.Builder(MyApplication.currentContext)
                .setIcon(R.drawable.alert_icon)
                .setTitle(R.string.alert_notice)
                .setMessage(this.contentView.context.getString(R.string.alert_confirm_download_file))
                .setPositiveButton(R.string.alert_ok,
                        new DownloadPositiveListener(this, url))
                .setNegativeButton(R.string.alert_wrong,
                        new AlertDismissListener(this)).show();
    }
}
