/*
 * Opens one entry of a module item on click. An item whose entry list is null or empty is left
 * alone.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.component.ModulePageLayout;

public final class ModuleFirstItemClickListener
  implements View.OnClickListener
{
  private ModuleItem item;
  private ModulePageLayout layout;
  
  public ModuleFirstItemClickListener(ModulePageLayout layout, ModuleItem item)
  {
    this.layout = layout;
    this.item = item;
  }
  
  public final void onClick(View view)
  {
    if ((this.item.items != null) && (this.item.items.size() > 0))
    {
      // prefer the selected entry, else the first one
      ListItem entry = (ListItem)this.item.items.get(0);
      // Only the first entry marked selected counts; later selected entries are skipped.
      for (int i = 0; i < this.item.items.size(); i++) {
        if (((ListItem)this.item.items.get(i)).selected)
        {
          entry = (ListItem)this.item.items.get(i);
          break;
        }
      }
      // Several entries send the module item along in an InnerItem. Exactly one entry opens with
      // null as the third argument.
      if (this.item.items.size() > 1)
      {
        ActionNavigator.open(ModulePageLayout.getHostContext(this.layout), entry, new InnerItem(true, null, this.item));
        return;
      }
      if ((this.item.items.size() == 1) && (entry != null)) {
        ActionNavigator.open(ModulePageLayout.getHostContext(this.layout), entry, null);
      }
    }
  }
}
