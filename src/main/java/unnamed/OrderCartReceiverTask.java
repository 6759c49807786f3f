/*
 * Fetches the user's receiver info on a background thread. It then starts BaseActivity with that
 * info and an item of action type 210, using request code 60234, which
 * OrderCartActivityResultListener checks for. The loading dialog is dismissed on success and on
 * failure.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopOrderCartView;

final class OrderCartReceiverTask
  implements Runnable
{
  private CartCheckoutListener listener;

  OrderCartReceiverTask(CartCheckoutListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      ReceiverInfoResult receiverInfo = ApiClient.getReceiverInfo(WeShopOrderCartView.getActivity(this.listener.view));
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.view), BaseActivity.class);
      ListItem item = new ListItem();
      item.actionType = 210;
      intent.putExtra("ReceiverInfo", receiverInfo);
      intent.putExtra("ActionItem", item);
      WeShopOrderCartView.getActivity(this.listener.view).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
    }
  }
}
