package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.view.WeShopOrderCartView;

/**
 * Applies the receiver picked on the receiver page to the order cart.
 */
public final class OrderCartActivityResultListener
  implements ActivityResultCallback
{
  final WeShopOrderCartView view;
  final OrderConfirmInfo cart;

  public OrderCartActivityResultListener(WeShopOrderCartView paramWeShopOrderCartView, OrderConfirmInfo paramOrderConfirmInfo)
  {
    this.view = paramWeShopOrderCartView;
    this.cart = paramOrderConfirmInfo;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only 60234 requests ending with 10002 or 10003 are handled; anything else is ignored.
    if ((paramInt1 == 60234) && ((paramInt2 == 10002) || (paramInt2 == 10003)))
    {
      ReceiverInfo localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
      if (localReceiverInfo != null)
      {
        WeShopOrderCartView.getReceiverNameText(this.view).setVisibility(0);
        WeShopOrderCartView.getReceiverAddressText(this.view).setVisibility(0);
        WeShopOrderCartView.getNoReceiverView(this.view).setVisibility(8);
        String str = WeShopOrderCartView.getActivity(this.view).getResources().getString(2131165565);
        // Mobile is preferred over telephone. If both are empty, the name text keeps its old
        // content.
        if (!localReceiverInfo.mobileNumber.equals(""))
          WeShopOrderCartView.getReceiverNameText(this.view).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.mobileNumber);
        else if (!localReceiverInfo.phoneNumber.equals(""))
          WeShopOrderCartView.getReceiverNameText(this.view).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.phoneNumber);
        WeShopOrderCartView.getReceiverAddressText(this.view).setText(localReceiverInfo.fullAddress);
        // The current receiver id is always updated. The last id only changes below, when the
        // receiver differs.
        WeShopOrderCartView.setReceiverId(this.view, (long)localReceiverInfo.id);
        // Reload the cart only when another receiver was chosen
        if (WeShopOrderCartView.getLastReceiverId(this.view) != localReceiverInfo.id)
        {
          WeShopOrderCartView.setLastReceiverId(this.view, localReceiverInfo.id);
          new Thread(new OrderCartUpdateTask(this, localReceiverInfo)).start();
        }
      }
    }
  }
}
