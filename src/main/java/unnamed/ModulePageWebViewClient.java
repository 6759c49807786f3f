/*
 * Web view callbacks for a module page. They log page start and finish and cancel loads with
 * certificate errors. On finish they turn image loading back on, show the view, clear the page's
 * loading flag and sync cookies. Mail, map and phone links start an outside app. Every other link
 * goes through ApiClient.parseUrl, which decides between loading in the web view and app handling.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2821106.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
    private ModulePageView modulePageView;

    public ModulePageWebViewClient(ModulePageView view)
    {
        this.modulePageView = view;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        ApiClient.log("ClientDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view,
                                         SslErrorHandler handler, SslError error)
    {
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        ApiClient.log("ClientDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Images are allowed again once the page has finished, whatever blocking the view had
        // before.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        // Clearing the flag here lets the page's load task run again.
        ModulePageView.setLoading(this.modulePageView, false);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view,
                                                  String url)
    {
        boolean handled = true;
        // mailto:, geo: and tel: go to an outside app through ACTION_VIEW; without an app for the
        // scheme the tap does nothing.
        if (!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("tel:"))
        {
            UrlResult result = ApiClient.parseUrl(ModulePageView.getActivity(this.modulePageView), url);
            if (result.openInWebView)
            {
                super.shouldOverrideUrlLoading(view, url);
                handled = false;
            }
            else if (result.action == ActionNavigator.ACTIONGROUP)
            {
                // actionParam must be a decimal integer or parseInt throws; "7" becomes
                // "actionitems:7".
                int groupId = Integer.parseInt(result.actionParam);
                ApiClient.parseUrl(ModulePageView.getActivity(this.modulePageView), "actionitems:" + groupId);
            }
        }
        else
        {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(url));
            try
            {
                ModulePageView.getActivity(this.modulePageView).startActivity(intent);
            }
            catch (ActivityNotFoundException e)
            {
            }
        }
        // True keeps the web view from loading the URL, which includes every mailto, geo and tel
        // link.
        return handled;
    }
}
