/*
 * Loops forever, stepping a gallery one item every three seconds and reversing direction at either
 * end. galleryPage.active set means it is moving backward.
 */
package unnamed;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleAutoScrollRunnable
  implements Runnable
{
  private ArrayList dataList;
  private ModuleConfig config;
  private ModulePageLayout layout;
  private GalleryPageLayout galleryPage;
  
  public ModuleAutoScrollRunnable(ModulePageLayout layout, GalleryPageLayout galleryPage, ArrayList dataList, ModuleConfig config)
  {
    this.layout = layout;
    this.galleryPage = galleryPage;
    this.dataList = dataList;
    this.config = config;
  }
  
  public final void run()
  {
    // scroll back and forth every three seconds, turning at either end
    for (;;)
    {
      try
      {
        // An interrupt only cuts this sleep short; the loop carries on.
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      ModulePageLayout.getAutoScrollStates(this.layout).set(this.galleryPage.pageIndex, false);
      if (this.galleryPage.active)
      {
        this.galleryPage.gallery.movePrevious();
        if (this.galleryPage.gallery.getSelectedItemPosition() <= 0) {
          this.galleryPage.active = (!this.galleryPage.active);
        }
      }
      else
      {
        this.galleryPage.gallery.moveNext();
        // The forward turn point leaves room for the visible items. With 10 items and displayCount
        // 3, the direction flips at position 6 or later. With a displayCount of 1 or less, it
        // flips at 9.
        if (this.galleryPage.gallery.getSelectedItemPosition() >= -1 + this.dataList.size() - (this.config.displayCount > 1 ? this.config.displayCount : 0)) {
          this.galleryPage.active = (!this.galleryPage.active);
        }
      }
    }
  }
}
