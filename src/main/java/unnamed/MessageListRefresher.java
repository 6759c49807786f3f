/*
 * Runs after a page of messages loads. It hides the loading view and appends the page's items to
 * the view's shared message list. On the first page it creates the adapter and attaches it to the
 * list view; on later pages it refreshes the existing adapter. An empty page changes nothing but
 * the loading view.
 */
package unnamed;

import cn.zhui.client2821106.view.WeShopMessageLastListView;

import java.util.List;
import android.view.View;

public final class MessageListRefresher
  implements Runnable
{
  private WeShopMessageLastListView view;

  public MessageListRefresher(WeShopMessageLastListView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopMessageLastListView.getLoadingView(this.view).setVisibility(View.GONE);
    if (WeShopMessageLastListView.getMessageResult(this.view).items.size() > 0)
    {
      // Items are appended and never replaced, so each page adds to what earlier pages loaded.
      for (MessageItem item : (List<MessageItem>)WeShopMessageLastListView.getMessageResult(this.view).items)
        WeShopMessageLastListView.getMessageList(this.view).add(item);
      // Later pages only refresh the existing adapter; the first page creates it
      if (WeShopMessageLastListView.getPageIndex(this.view) > 1)
      {
        WeShopMessageLastListView.getMessageAdapter(this.view).notifyDataSetChanged();
      }
      else
      {
        WeShopMessageLastListView.setMessageAdapter(this.view, new MessageListAdapter(this.view, WeShopMessageLastListView.getActivity(this.view), WeShopMessageLastListView.getAdapterOptions(this.view), WeShopMessageLastListView.getMessageList(this.view)));
        WeShopMessageLastListView.getListView(this.view).setAdapter(WeShopMessageLastListView.getMessageAdapter(this.view));
      }
    }
  }
}
