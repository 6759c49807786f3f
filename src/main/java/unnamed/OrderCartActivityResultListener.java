/*
 * Handles the result of an activity started with request code 60234. For result code 10002 or
 * 10003 with a ReceiverInfo extra, it shows the receiver's name, a contact number and the address,
 * and hides the no-receiver view. It also stores the receiver id and, when the id differs from the
 * last one, reloads the cart on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopOrderCartView;

public final class OrderCartActivityResultListener
  implements ActivityResultCallback
{
  final WeShopOrderCartView view;
  final OrderConfirmInfo cart;

  public OrderCartActivityResultListener(WeShopOrderCartView view, OrderConfirmInfo cart)
  {
    this.view = view;
    this.cart = cart;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
    {
      ReceiverInfo receiver = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
      if (receiver != null)
      {
        WeShopOrderCartView.getReceiverNameText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getReceiverAddressText(this.view).setVisibility(View.VISIBLE);
        WeShopOrderCartView.getNoReceiverView(this.view).setVisibility(View.GONE);
        String receiverLabel = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.receiver);
        // The mobile number is preferred over the phone number; when both are empty, the name text
        // keeps whatever it showed before.
        if (!receiver.mobileNumber.equals(""))
          WeShopOrderCartView.getReceiverNameText(this.view).setText(receiverLabel + " " + receiver.receiverName + "  " + receiver.mobileNumber);
        else if (!receiver.phoneNumber.equals(""))
          WeShopOrderCartView.getReceiverNameText(this.view).setText(receiverLabel + " " + receiver.receiverName + "  " + receiver.phoneNumber);
        WeShopOrderCartView.getReceiverAddressText(this.view).setText(receiver.fullAddress);
        WeShopOrderCartView.setReceiverId(this.view, receiver.id);
        // Reload the cart only when another receiver was chosen
        if (WeShopOrderCartView.getLastReceiverId(this.view) != receiver.id)
        {
          // The last id is updated before the thread starts, so a later result with the same
          // receiver does not start another reload.
          WeShopOrderCartView.setLastReceiverId(this.view, receiver.id);
          new Thread(new OrderCartUpdateTask(this, receiver)).start();
        }
      }
    }
  }
}
