/*
 * Selects one logistics tab. It clears the selected flag on every item, marks this item, redraws
 * the tabs in the view's tab container and loads the item's records on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener
  implements View.OnClickListener
{
  final WeShopLogisticView view;
  final ListItem item;
  private List items;

  public LogisticItemClickListener(WeShopLogisticView view, List items, ListItem item)
  {
    this.view = view;
    this.items = items;
    this.item = item;
  }

  public final void onClick(View v)
  {
    // Clearing every flag first leaves this item as the only selected one, whatever the list held
    // before.
    for (int i = 0; i < this.items.size(); i++)
      ((ListItem)this.items.get(i)).selected = false;
    this.item.selected = true;
    this.view.refreshTabs(this.items, WeShopLogisticView.getTabContainer(this.view));
    new Thread(new LogisticLoadTask(this)).start();
  }
}
