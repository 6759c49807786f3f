/*
 * Loops forever, moving a spinner's selection one step every three seconds and reversing at either
 * end. autoSelect set means it is moving backward. Each step first clears the auto-scroll state at
 * the holder's key.
 */
package unnamed;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleAutoSelectRunnable
  implements Runnable
{
  private ArrayList dataList;
  private ModulePageLayout layout;
  private ModuleSelectorHolder spinnerHolder;
  
  public ModuleAutoSelectRunnable(ModulePageLayout layout, ModuleSelectorHolder spinnerHolder, ArrayList dataList)
  {
    this.layout = layout;
    this.spinnerHolder = spinnerHolder;
    this.dataList = dataList;
  }
  
  public final void run()
  {
    // move the selection back and forth every three seconds, turning at either end
    for (;;)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      ModulePageLayout.getAutoScrollStates(this.layout).set(this.spinnerHolder.key, false);
      // The turn test uses the position from before the move. So with 5 items, a forward step
      // taken at position 4 also flips the direction.
      int position = this.spinnerHolder.spinner.getSelectedItemPosition();
      if (this.spinnerHolder.autoSelect)
      {
        this.spinnerHolder.spinner.movePrevious();
        if (position <= 0) {
          this.spinnerHolder.autoSelect = (!this.spinnerHolder.autoSelect);
        }
      }
      else
      {
        this.spinnerHolder.spinner.moveNext();
        if (position >= -1 + this.dataList.size()) {
          this.spinnerHolder.autoSelect = (!this.spinnerHolder.autoSelect);
        }
      }
    }
  }
}
