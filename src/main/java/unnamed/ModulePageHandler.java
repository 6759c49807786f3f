/*
 * Swaps pages in a two-view roller each time it receives a message with what = 1, as sent by
 * ModulePageTimerTask; other messages are ignored. The current page index lives in the layout and
 * is read and advanced through its static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client2821106.component.ModulePageLayout;

public final class ModulePageHandler
  extends Handler
{
  private ModulePageLayout layout;
  private ModuleConfig animHolder;
  private int pageCount;
  private RollerPageLayout pageHolder;
  private View placeholderView;
  private TextImageAdapter viewFactory;
  
  public ModulePageHandler(ModulePageLayout layout, int pageCount, RollerPageLayout pageHolder, ModuleConfig animHolder, TextImageAdapter viewFactory, View placeholderView)
  {
    this.layout = layout;
    this.pageCount = pageCount;
    this.pageHolder = pageHolder;
    this.animHolder = animHolder;
    this.viewFactory = viewFactory;
    // placeholderView stays null, so every getView call below builds a fresh view.
    this.placeholderView = null;
  }
  
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    if (message.what == 1)
    {
      if (this.pageCount > 1)
      {
        this.pageHolder.roller.setAnimation(this.animHolder.animation);
        // Both views are emptied before refilling, so each tick shows just one current page and
        // one next page.
        this.pageHolder.roller.currentView.removeAllViews();
        this.pageHolder.roller.nextView.removeAllViews();
        // With 3 pages and index 2, the current view shows page 2, the next shows page 0, and the
        // index resets to 0. At index 1 it shows pages 1 and 2 and moves to 2.
        if (1 + ModulePageLayout.getPageIndex(this.layout) >= this.pageCount)
        {
          // last page: wrap around to the first one
          this.pageHolder.roller.currentView.addView(this.viewFactory.getView(ModulePageLayout.getPageIndex(this.layout), this.placeholderView, null));
          this.pageHolder.roller.nextView.addView(this.viewFactory.getView(0, this.placeholderView, null));
          ModulePageLayout.setPageIndex(this.layout, 0);
        }
        else
        {
          this.pageHolder.roller.currentView.addView(this.viewFactory.getView(ModulePageLayout.getPageIndex(this.layout), this.placeholderView, null));
          this.pageHolder.roller.nextView.addView(this.viewFactory.getView(1 + ModulePageLayout.getPageIndex(this.layout), this.placeholderView, null));
          ModulePageLayout.increasePageIndex(this.layout);
        }
      }
      else
      {
        this.pageHolder.roller.currentView.addView(this.viewFactory.getView(ModulePageLayout.getPageIndex(this.layout), this.placeholderView, null));
      }
    }
  }
}
