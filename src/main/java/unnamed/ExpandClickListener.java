/*
 * Toggles the detail page's collapsible content with a stepped height animation run by
 * HeightAnimTask. Taps are ignored while an animation is still running.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class ExpandClickListener
  implements View.OnClickListener
{
  private WeShopDetailPageView detailView;
  
  public ExpandClickListener(WeShopDetailPageView weShopDetailPageView)
  {
    this.detailView = weShopDetailPageView;
  }
  
  public final void onClick(View v)
  {
    if (!WeShopDetailPageView.isAnimating(detailView))
    {
      Object animTask;
      // When the flag is true, the content is shown first and the run steps by +15 with a bounce;
      // HeightAnimTask then flips the flag to false.
      if (WeShopDetailPageView.isExpanded(detailView).booleanValue())
      {
        WeShopDetailPageView.getContentView(detailView).setVisibility(View.VISIBLE);
        // setRotation exists only from API 11 on, so older devices keep the arrow unrotated.
        if (Build.VERSION.SDK_INT >= 11) {
          WeShopDetailPageView.getArrowView(detailView).setRotation(180.0F);
        }
        animTask = new HeightAnimTask(detailView);
        ((HeightAnimTask)animTask).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getContentView(detailView).getHeight())), Integer.valueOf(15) });
      }
      else
      {
        // When the flag is false, the run steps by -22 with no bounce, and the content is hidden
        // at the end.
        if (Build.VERSION.SDK_INT >= 11) {
          WeShopDetailPageView.getArrowView(detailView).setRotation(360.0F);
        }
        animTask = new HeightAnimTask(detailView);
        ((HeightAnimTask)animTask).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getContentView(detailView).getHeight())), Integer.valueOf(-22) });
      }
    }
  }
}
