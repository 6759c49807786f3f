/*
 * Renders loaded module data on the page view. Server HTML is shown in the web view. Any other
 * page gets the native layout, with its optional background color and image and content made by
 * the page's content builder. Both branches end with updateView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.ModulePageView;

public final class ModulePageRefreshTask implements Runnable
{
    private ModulePageView modulePageView;

    public ModulePageRefreshTask(ModulePageView view)
    {
        this.modulePageView = view;
    }

    @Override
    public final void run()
    {
        // HTML content from the server goes to the web view, otherwise the native layout is built
        if (!ModulePageView.getPageData(this.modulePageView).html.equals(""))
        {
            ModulePageView.getContentLayout(this.modulePageView).setVisibility(View.GONE);
            ModulePageView.getWebView(this.modulePageView).setVisibility(View.VISIBLE);
            // The HTML loads with the app's server base URL as its base, so relative links and
            // images in it resolve against that server.
            ModulePageView.getWebView(this.modulePageView).loadDataWithBaseURL(ApiParams.getBaseUrl(ModulePageView.getActivity(this.modulePageView), ""), ModulePageView.getPageData(this.modulePageView).html, "text/html", "utf-8", "");
        }
        else
        {
            ModulePageView.getWebView(this.modulePageView).setVisibility(View.GONE);
            ModulePageView.getContentLayout(this.modulePageView).setVisibility(View.VISIBLE);
            // A color of 0 leaves the layout's background unchanged.
            if (ModulePageView.getPageData(this.modulePageView).backgroundColor != 0)
                ModulePageView.getContentLayout(this.modulePageView).setBackgroundColor(ModulePageView.getPageData(this.modulePageView).backgroundColor);
            // The background image task starts only for a non-null, non-empty URL.
            if ((ModulePageView.getPageData(this.modulePageView).backgroundImageUrl != null) && (!ModulePageView.getPageData(this.modulePageView).backgroundImageUrl.equals("")))
                new BackgroundImageTask(ModulePageView.getActivity(this.modulePageView), ModulePageView.getContentLayout(this.modulePageView), ModulePageView.getPageData(this.modulePageView).backgroundImageUrl).execute();
            ModulePageView.getContentBuilder(this.modulePageView).build(ModulePageView.getPageData(modulePageView), ModulePageView.getActivity(this.modulePageView));
            // Only the native branch clears the loading flag here; the web branch leaves it as it
            // is.
            ModulePageView.setLoading(this.modulePageView, false);
        }
        ModulePageView.updateView(this.modulePageView);
    }
}
