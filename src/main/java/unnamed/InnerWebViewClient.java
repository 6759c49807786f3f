/*
 * Web view callbacks for the inner browser. They push visited URLs onto the view's historyback
 * stack and cancel loads that hit certificate errors. Error and page-finished work goes to the
 * view's mHandler as tasks. Every link tap first goes through ApiClient.parseUrl, whose result
 * decides whether the web view loads the link itself or the app handles it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2821106.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
    final InnerWebView webView;

    public InnerWebViewClient(InnerWebView innerWebView) {
        webView = innerWebView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
                                      String description, String failingUrl) {
        // The error text is handed to a task on mHandler rather than shown from this callback.
        webView.mHandler.post(new ReceivedErrorTask(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view,
                                         SslErrorHandler handler, SslError error) {
        // Cancelling drops the load, so a page with any certificate error is not shown.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view,
                                             String url, boolean isReload) {
        // Jump pages on the app's own server are not recorded in the history
        if (url.indexOf("Jump.aspx?") < 0
                || !url.startsWith(ApiParams.getBaseUrl(view.getContext(), ""))) {
            // Example: with server base B, B + "/Jump.aspx?id=5" is skipped, while a Jump.aspx URL
            // on another host or a plain B page is pushed.
            webView.historyback.push(new HistoryEntry(url, false, true));
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        // The title is stored, with null turned into an empty string, before PageFinishedTask is
        // posted, so the task reads a non-null OrgTitle.
        webView.OrgTitle = view.getTitle();
        if (webView.OrgTitle == null)
            webView.OrgTitle = "";
        webView.mHandler.post(new PageFinishedTask(this));
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view,
                                                  String url) {
        boolean handled = true;
        // parseUrl runs before the redirect check, so it is called for every URL, the redirect
        // ones included.
        UrlResult result = ApiClient.parseUrl(webView.context, url);
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            for (ResolveInfo info : webView.context.getPackageManager()
                    .queryIntentActivities(intent, 0)) {
                if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(info.activityInfo.packageName);
                    webView.context.startActivity(intent);
                    break;
                }
            }
            // Returning false lets the web view go on loading the redirect URL itself, whether or
            // not an app was started above; the loop stops at the first matching package.
            return false;
        }
        if (result.openInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            handled = false;
        } else if (result.action == ActionNavigator.ACTIONGROUP) {
            // actionParam must be a decimal integer or parseInt throws; for "12" the group is
            // reopened as "actionitems:12".
            int groupId = Integer.parseInt(result.actionParam);
            ApiClient.parseUrl(webView.context, "actionitems:" + groupId);
        }
        // True, the default, means the app has taken the URL and the web view does not load it.
        return handled;
    }
}
