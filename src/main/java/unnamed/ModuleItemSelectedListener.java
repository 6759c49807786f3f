/*
 * Records a spinner's selection. The holder is told the new position, and the layout's selection
 * state at the holder's key becomes true only for position 0 and false for any other.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.component.ModulePageLayout;

public final class ModuleItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  private ModulePageLayout layout;
  private ModuleSelectorHolder spinnerHolder;
  
  public ModuleItemSelectedListener(ModulePageLayout layout, ModuleSelectorHolder spinnerHolder)
  {
    this.layout = layout;
    this.spinnerHolder = spinnerHolder;
  }
  
  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    this.spinnerHolder.select(position);
    if (position == 0)
    {
      ModulePageLayout.getSelectionStates(this.layout).set(this.spinnerHolder.key, true);
      return;
    }
    ModulePageLayout.getSelectionStates(this.layout).set(this.spinnerHolder.key, false);
  }
  
  /**
   * Clearing the selection leaves both the holder and the state list as they were.
   */
  public final void onNothingSelected(AdapterView parent) {}
}
