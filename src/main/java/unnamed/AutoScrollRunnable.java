package unnamed;

import cn.zhui.client2821106.view.WeShopDetailPageView;

/**
 * Gallery slideshow, advancing one picture every three seconds and bouncing back at either end,
 * until its thread is interrupted.
 */
public final class AutoScrollRunnable
  implements Runnable
{
    private WeShopDetailPageView detailView;

    public AutoScrollRunnable(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void run()
    {
        while (true)
        {
            try
            {
                // An interrupt, as the page is destroyed, ends the slideshow.
                Thread.sleep(3000L);
            }
            catch (InterruptedException e)
            {
                return;
            }
            int i = WeShopDetailPageView.getGallery(this.detailView).getSelectedItemPosition();
            // Each automatic step clears the user-scrolled flag before moving.
            WeShopDetailPageView.setUserScrolled(this.detailView, false);
            // The scroll direction flips once either end of the gallery is reached.
            if (WeShopDetailPageView.isScrollingBack(this.detailView))
            {
                WeShopDetailPageView.getGallery(this.detailView).movePrevious();
                // Position is read before scrolling, so the direction turns after the step that
                // reaches index 0.
                if (i <= 0)
                {
                    WeShopDetailPageView.setScrollingBack(this.detailView, WeShopDetailPageView.isScrollingBack(this.detailView) ^ true);
                }
                continue;
            }
            WeShopDetailPageView.getGallery(this.detailView).moveNext();
            // With 5 pictures the direction turns once position 4 was selected before this forward
            // step.
            if (i >= WeShopDetailPageView.getDetail(this.detailView).item.pictureUrls.size() - 1)
            {
                WeShopDetailPageView.setScrollingBack(this.detailView, WeShopDetailPageView.isScrollingBack(this.detailView) ^ true);
            }
        }
    }
}
