package unnamed;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Endless loop that moves a gallery one step every three seconds, reversing direction at either
 * end.
 */
public final class ModuleAutoScrollRunnable
  implements Runnable
{
  private ArrayList dataList;
  private ModuleConfig animHolder;
  private ModulePageLayout layout;
  private GalleryPageLayout spinnerHolder;
  
  public ModuleAutoScrollRunnable(ModulePageLayout layout, GalleryPageLayout spinnerHolder, ArrayList dataList, ModuleConfig animHolder)
  {
    this.layout = layout;
    this.spinnerHolder = spinnerHolder;
    this.dataList = dataList;
    this.animHolder = animHolder;
  }
  
  public final void run()
  {
    // scroll back and forth every three seconds, turning at either end
    for (;;)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        // An interrupt does not end the loop; the step just runs early.
        e.printStackTrace();
      }
      ModulePageLayout.getAutoScrollStates(this.layout).set(this.spinnerHolder.pageIndex, false);
      if (this.spinnerHolder.active)
      {
        // The active flag means moving backward. Reaching position 0 flips it.
        this.spinnerHolder.gallery.movePrevious();
        if (this.spinnerHolder.gallery.getSelectedItemPosition() <= 0) {
          this.spinnerHolder.active = (!this.spinnerHolder.active);
        }
      }
      else
      {
        this.spinnerHolder.gallery.moveNext();
        // The far end leaves room for the visible items. Example: 10 items with displayCount 3
        // turn at position 6; with displayCount 1 they turn at 9.
        if (this.spinnerHolder.gallery.getSelectedItemPosition() >= -1 + this.dataList.size() - (this.animHolder.displayCount > 1 ? this.animHolder.displayCount : 0)) {
          this.spinnerHolder.active = (!this.spinnerHolder.active);
        }
      }
    }
  }
}
