package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.view.ContentShowView;

/**
 * Confirms a download from the content page before it starts.
 */
public final class ContentDownloadListener implements
        DownloadListener {
    private ContentShowView contentView;

    public ContentDownloadListener(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent,
                                String contentDisposition, String mimetype, long contentLength) {
        // The dialog is built on the foreground context, while the message string comes from the
        // content view's context.
        new AlertDialog.Builder(MyApplication.currentContext)
                .setIcon(2130837662)
                .setTitle(2131165224)
                .setMessage(this.contentView.context.getString(2131165373))
                .setPositiveButton(2131165221,
                        new DownloadPositiveListener(this, url))
                .setNegativeButton(2131165222,
                        new AlertDismissListener(this)).show();
    }
}
