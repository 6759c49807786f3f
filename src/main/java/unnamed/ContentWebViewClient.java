/*
 * Drives page loading in the content view's WebView. It keeps the view's back and forward history
 * stacks, updates the forward button after each load, and reports load errors through the view's
 * handler. Links are routed through ApiClient.parseUrl, whose result decides whether to reload the
 * content view with a new url or nav id, open one of the page's actions, let the WebView load the
 * URL itself, or consume it. IsOrgURL, set on each intercepted link, later controls whether
 * visited URLs are recorded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    final ContentShowView contentView;
    private HtmlPage data;

    public ContentWebViewClient(ContentShowView contentView, HtmlPage data) {
        this.contentView = contentView;
        this.data = data;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        // Cancelling the handler stops loading a page that reports an SSL error.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // The error is posted to the view's handler, so the WebErrorRunnable runs on that
        // handler's thread.
        this.contentView.mHandler.post(new WebErrorRunnable(this.contentView, description));
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiClient.log("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url,
                                       boolean isreload) {
        // Reloads leave history alone; a new navigation clears the forward stack.
        if (!isreload) {
            contentView.historyforward.clear();
            // A URL is pushed only when the last intercepted link opened in the WebView, unless it
            // is a Jump.aspx? link under the API base URL. Either half missing is enough to record
            // it.
            if (contentView.IsOrgURL == true
                    && (url.indexOf("Jump.aspx?") < 0 || !url
                    .startsWith(ApiParams.getBaseUrl(
                            view.getContext(), "")))) {
                HistoryEntry ht = new HistoryEntry(url, false, true);
                contentView.historyback.push(ht);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiClient.log("ZhuiDebug", "onPageFinished");
        // Network images are blocked before loading in LoadDataRunnable; they are turned back on
        // here once the page is done.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        // The enabled forward icon shows when the own forward stack has more than one entry or the
        // WebView itself can go forward.
        if (contentView.historyforward.size() > 1 || contentView.webView.canGoForward()) {
            contentView.forward.setImageResource(R.drawable.goforward);
        } else {
            contentView.forward.setImageResource(R.drawable.goforward2);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, final String url) {
        UrlResult action = ApiClient
                .parseUrl(this.contentView.context, url);
        // Stored before branching, so the next doUpdateVisitedHistory sees how this link was
        // handled.
        contentView.IsOrgURL = action.openInWebView;
        if (action.reload) {
            // Empty url or navId values from the parse keep the current ones; the content is then
            // reloaded on a worker thread and a load-start runnable is posted.
            if (!action.url.equals("")) contentView.url = action.url;
            if (!action.navId.equals("")) contentView.NavID = action.navId;
            new Thread(contentView.loadContent).start();
            this.contentView.mHandler.post(new LoadStartRunnable(this));
            return true;
        } else if (action.action == ActionNavigator.ACTION) {
            // actionParam is an index into the page's actions; for example "2" with three actions
            // opens the third. An index out of range falls through to the final return, so the
            // link is consumed without opening anything.
            if (this.data.actions.size() > Integer.parseInt(action.actionParam)) {
                ListItem act = (ListItem) this.data.actions.get(Integer
                        .parseInt(action.actionParam));
                ActionNavigator.open(contentView.context, act, null);
                return true;
            }
        } else if (action.openInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            // Returning false lets the WebView load the URL itself.
            return false;
        } else if (action.action == ActionNavigator.ACTIONGROUP) {
            int type = Integer.parseInt(action.actionParam);
            ApiClient
                    .parseUrl(
                            this.contentView.context,
                            "actionitems:"
                                    + type);
            return true;
        }
        // Any other result is consumed, so the WebView does not load the URL.
        return true;
    }
}
