package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.view.ModulePageView;

public final class ModuleDownloadConfirmListener
        implements DownloadListener
{
    /**
     * The page view argument is not kept; the dialog is built on MyApplication.currentContext.
     */
    public ModuleDownloadConfirmListener(ModulePageView modulePageView)
    {
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
    {
        // Nothing downloads here. The URL is handed to the positive button's listener and used
        // only after confirmation.
        new AlertDialog.Builder(MyApplication.currentContext).setIcon(2130837662).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new StartDownloadListener(this, url)).setNegativeButton(2131165222,new CancelDownloadListener(this)).show();
    }
}
