/*
 * Loads a content page on a worker thread, guarded by the view's loading flag. It reads NoOptimize
 * and NightMode from the view's preferences, fetches the page through ApiClient.loadHtmlPage with
 * the view's current request state, and stores it in contentshowInfo. On success it posts
 * ContentLoadedRunnable to the view's handler. On a failed status it shows the status's action
 * dialog, and on an exception it posts a WebErrorRunnable.
 */
package unnamed;

import cn.zhui.client2821106.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {
    final ContentShowView contentView;

    public LoadContentRunnable(ContentShowView contentView) {
        this.contentView = contentView;
    }

    @Override
    public final void run() {
        try {
            // A call that arrives while loading is true does nothing; the flag is set before
            // fetching.
            if (!this.contentView.loading) {
                ApiClient.log("ZhuiDebug", "screenwidth" + this.contentView.screenwidth + ":");
                this.contentView.loading = true;
                // Page 1 starts a new content buffer; later pages keep the existing one.
                if (this.contentView.CurrentPage == 1) {
                    this.contentView.webcontent = new StringBuilder();
                }
                int NoOptimize = this.contentView.p.getInt("NoOptimize", 0);
                this.contentView.NightMode = this.contentView.p.getBoolean("NightMode", false);
                this.contentView.contentshowInfo =
                        ApiClient.loadHtmlPage(this.contentView.context,
                                this.contentView.ai.zid, this.contentView.ai.actionId,
                                this.contentView.url, this.contentView.ai.actionParam,
                                this.contentView.CurrentPage, NoOptimize,
                                this.contentView.NavID, this.contentView.Refresh, this.contentView.screenwidth,
                                this.contentView.ai, this.contentView.Refresh == "1");
                // Reset after each fetch, so only the next load after a refresh request asks for a
                // refresh.
                this.contentView.Refresh = "0";
                // Dismissed before the status check, so the progress dialog closes on success and
                // failure alike.
                this.contentView.progressDialog.dismiss();
                ApiClient.log("ZhuiDebug", "EndLoadingHtml");
                if (!this.contentView.contentshowInfo.status.success) {
                    this.contentView.progressDialog.dismiss();
                    StatusResult ag = this.contentView.contentshowInfo.status;
                    this.contentView.GetActionDialog(this.contentView.context, ag);
                } else {
                    // The loaded page is applied on the handler's thread by ContentLoadedRunnable,
                    // and the flag is cleared after posting.
                    this.contentView.mHandler.post(new ContentLoadedRunnable(this));
                    this.contentView.loading = false;
                }
            }
        } catch (Exception e) {
            // Clears the flag so a later load can run, closes the dialog, and reports the
            // exception's text.
            e.printStackTrace();
            this.contentView.loading = false;
            this.contentView.progressDialog.dismiss();
            this.contentView.mHandler.post(new WebErrorRunnable(this.contentView, String.valueOf(e)));
        }
    }
}
