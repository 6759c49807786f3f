/*
 * Loads the content view's generated HTML into its WebView with network images blocked.
 * ContentWebViewClient.onPageFinished turns them back on once the page is done. Exceptions are
 * ignored.
 */
package unnamed;

import cn.zhui.client2821106.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
    private ContentShowView contentView;

    public LoadDataRunnable(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void run() {
        try {
            this.contentView.webView.getSettings().setBlockNetworkImage(true);
            ApiClient.log("ZhuiDebug", "ReadyLoadData");
            this.contentView.webView.loadDataWithBaseURL("",
                    this.contentView.getHtml(), "text/html", "utf-8", "");
            ApiClient.log("ZhuiDebug", "StartLoadData");
        } catch (Exception e) {
        }
    }
}
