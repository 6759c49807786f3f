/*
 * Opens the chosen entry of the module item at the tapped list row. An item with a null or empty
 * entry list does nothing. position indexes items directly, so rows must match the list order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ArrayList items;
  private ModulePageLayout layout;
  
  public ModuleListItemClickListener(ModulePageLayout layout, ArrayList items)
  {
    this.layout = layout;
    this.items = items;
  }
  
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if ((((ModuleItem)this.items.get(position)).items != null) && (((ModuleItem)this.items.get(position)).items.size() > 0))
    {
      ModuleItem module = (ModuleItem)this.items.get(position);
      // prefer the selected entry, else the first one
      ListItem entry = (ListItem)module.items.get(0);
      // The first selected entry is taken; with none selected, the first entry is kept.
      for (int i = 0; i < module.items.size(); i++) {
        if (((ListItem)module.items.get(i)).selected)
        {
          entry = (ListItem)module.items.get(i);
          break;
        }
      }
      // More than one entry passes the module item in an InnerItem. A single entry passes null
      // instead.
      if (module.items.size() > 1)
      {
        ActionNavigator.open(ModulePageLayout.getHostContext(this.layout), entry, new InnerItem(true, null, module));
        return;
      }
      if ((module.items.size() == 1) && (entry != null)) {
        ActionNavigator.open(ModulePageLayout.getHostContext(this.layout), entry, null);
      }
    }
  }
}
