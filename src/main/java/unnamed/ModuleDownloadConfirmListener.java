/*
 * Turns a web view download request into a confirm dialog on MyApplication.currentContext. The OK
 * button passes the URL to StartDownloadListener, and the other button goes to
 * CancelDownloadListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ModulePageView;

public final class ModuleDownloadConfirmListener
        implements DownloadListener
{
    /**
     * The page view argument is not stored.
     */
    public ModuleDownloadConfirmListener(ModulePageView modulePageView)
    {
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        new AlertDialog.Builder(MyApplication.currentContext).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(R.string.alert_confirm_download_file).setPositiveButton(R.string.alert_ok, new StartDownloadListener(this, url)).setNegativeButton(R.string.alert_wrong,new CancelDownloadListener(this)).show();
    }
}
