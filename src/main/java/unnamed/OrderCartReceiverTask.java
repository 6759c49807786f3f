package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopOrderCartView;

/**
 * Fetches the receiver info, then opens the receiver page for a result.
 */
final class OrderCartReceiverTask
  implements Runnable
{
  private CartCheckoutListener listener;

  OrderCartReceiverTask(CartCheckoutListener paramCartCheckoutListener)
  {
    this.listener = paramCartCheckoutListener;
  }

  public final void run()
  {
    try
    {
      ReceiverInfoResult localReceiverInfoResult = ApiClient.getReceiverInfo(WeShopOrderCartView.getActivity(this.listener.view));
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.listener.view), BaseActivity.class);
      ListItem localListItem = new ListItem();
      // Page type 210 picks the receiver page. The fetched info travels with it as an extra.
      localListItem.actionType = 210;
      localIntent.putExtra("ReceiverInfo", localReceiverInfoResult);
      localIntent.putExtra("ActionItem", localListItem);
      // The activity is started from this background thread, and so is the dialog dismissal below.
      WeShopOrderCartView.getActivity(this.listener.view).startActivityForResult(localIntent, 60234);
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderCartView.getLoadingDialog(this.listener.view).dismiss();
    }
  }
}
