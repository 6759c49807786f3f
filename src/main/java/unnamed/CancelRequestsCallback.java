package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

/**
 * Cancels the user info and cart count tasks when the page is destroyed, with interruption
 * allowed, and ends the slideshow.
 */
public final class CancelRequestsCallback
  implements ActionCallback
{
    private WeShopDetailPageView detailView;

    public CancelRequestsCallback(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    @Override
    public final void handle()
    {
        // Either task, or the slideshow, may never have been created, hence the null checks.
        if (WeShopDetailPageView.getUserInfoTask(this.detailView) != null)
            WeShopDetailPageView.getUserInfoTask(this.detailView).cancel(true);
        if (WeShopDetailPageView.getCartCountTask(this.detailView) != null)
            WeShopDetailPageView.getCartCountTask(this.detailView).cancel(true);
        if (WeShopDetailPageView.getSlideshow(this.detailView) != null)
            WeShopDetailPageView.getSlideshow(this.detailView).interrupt();
    }
}
