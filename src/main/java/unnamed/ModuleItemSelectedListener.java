package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.component.ModulePageLayout;

/**
 * Tracks whether a selector sits at its first entry, recorded under the holder's key.
 */
public final class ModuleItemSelectedListener
  implements AdapterView.OnItemSelectedListener
{
  private ModulePageLayout layout;
  private ModuleSelectorHolder spinnerHolder;
  
  public ModuleItemSelectedListener(ModulePageLayout paramModulePageLayout, ModuleSelectorHolder paramModuleSelectorHolder)
  {
    this.layout = paramModulePageLayout;
    this.spinnerHolder = paramModuleSelectorHolder;
  }
  
  public final void onItemSelected(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.spinnerHolder.select(paramInt);
    // Position 0 records true and every other position records false.
    if (paramInt == 0)
    {
      ModulePageLayout.getSelectionStates(this.layout).set(this.spinnerHolder.key, true);
      return;
    }
    ModulePageLayout.getSelectionStates(this.layout).set(this.spinnerHolder.key, false);
  }
  
  public final void onNothingSelected(AdapterView paramAdapterView) {}
}
