package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * List click: looks up the tapped module by position and opens its selected entry, falling back to
 * the first.
 */
public final class ModuleListItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ArrayList items;
  private ModulePageLayout layout;
  
  public ModuleListItemClickListener(ModulePageLayout paramModulePageLayout, ArrayList paramArrayList)
  {
    this.layout = paramModulePageLayout;
    this.items = paramArrayList;
  }
  
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Modules with no entries ignore the tap.
    if ((((ModuleItem)this.items.get(paramInt)).items != null) && (((ModuleItem)this.items.get(paramInt)).items.size() > 0))
    {
      ModuleItem localModuleItem1 = (ModuleItem)this.items.get(paramInt);
      // prefer the selected entry, else the first one
      ListItem localListItem1 = (ListItem)localModuleItem1.items.get(0);
      for (int i = 0; i < localModuleItem1.items.size(); i++) {
        if (((ListItem)localModuleItem1.items.get(i)).selected)
        {
          localListItem1 = (ListItem)localModuleItem1.items.get(i);
          break;
        }
      }
      // With several entries the module is passed on so the target can list them. With one, only
      // that entry is opened.
      if (localModuleItem1.items.size() > 1)
      {
        ActionNavigator.open(ModulePageLayout.getHostContext(this.layout), localListItem1, new InnerItem(true, null, localModuleItem1));
        return;
      }
      if ((localModuleItem1.items.size() == 1) && (localListItem1 != null)) {
        ActionNavigator.open(ModulePageLayout.getHostContext(this.layout), localListItem1, null);
      }
    }
  }
}
