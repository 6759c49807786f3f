/*
 * Submits the order cart to the shop server and routes the user onward. It first appends each
 * non-empty seller comment to the view's parameters. It then builds the WsOrderCartSubmit URL from
 * the cart id, address, invoice, receiver id and order identity, and parses the reply into a
 * CartSubmitResult. On success it sets result code 10009 on the activity and opens either the pay
 * screen or a completion screen. A failed reply posts the server message to the view's handler,
 * and an exception only closes the progress dialog.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.WeShopPayActivity;
import cn.zhui.client2821106.view.WeShopOrderCartView;

final class OrderCartSubmitTask implements Runnable {
    
    final CartSubmitRunnable task;
    
    OrderCartSubmitTask(final CartSubmitRunnable task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void run() {
        try {
            // Example: comments for items 5 and 9 with texts "x" and "" add only
            // "&sellerComment_5=x". A null comment text makes equals throw, which lands in the
            // catch below, so the request is never made.
            for (int n = 0; n < this.task.listener.view.comments.size(); n++) {
                if (!((SellerComment)this.task.listener.view.comments.get(n)).comment.equals("")) {
                    WeShopOrderCartView.appendParams(this.task.listener.view, "&sellerComment_" + ((SellerComment)this.task.listener.view.comments.get(n)).itemId + "=" + ((SellerComment)this.task.listener.view.comments.get(n)).comment);
                }
            }
            final BaseActivity activity = WeShopOrderCartView.getActivity(this.task.listener.view);
            final String cartId = WeShopOrderCartView.getCartId(this.task.listener.view);
            final String addressInfo = WeShopOrderCartView.getAddressInfo(this.task.listener.view);
            final String invoiceInfo = WeShopOrderCartView.getInvoiceInfo(this.task.listener.view);
            final long receiverId = WeShopOrderCartView.getReceiverId(this.task.listener.view);
            final String orderIdentity = WeShopOrderCartView.getCartData(this.task.listener.view).orderIdentity;
            // Address and invoice text go straight after CartID with no separator added here, so
            // they carry their own leading "&name=".
            final String url = ApiParams.getBaseUrl(activity, "") + "/weshop/order/WsOrderCartSubmit." + ApiParams.ext + "?CartID=" + cartId + addressInfo + invoiceInfo + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity + ApiParams.getCommonParams(activity);
            final CartSubmitResult cartSubmitResult = new CartSubmitResult(HttpClient.request(activity, url, 0, true, false));
            // Closed as soon as the reply is parsed, before any branch, so neither outcome leaves
            // the dialog showing.
            WeShopOrderCartView.getProgressDialog(this.task.listener.view).dismiss();
            if (cartSubmitResult.header.success) {
                final Intent intent = new Intent();
                // The result code is set before the next screen starts, so whichever screen
                // follows, the cart activity reports 10009 to its caller when it finishes.
                WeShopOrderCartView.getActivity(this.task.listener.view).setResult(10009, intent);
                // If payment is needed, the pay activity receives the trade ids and payment types
                // from the reply. Otherwise a BaseActivity opens with action type 200003 and the
                // buyok flag.
                if (cartSubmitResult.needPay) {
                    final Intent payIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.view), WeShopPayActivity.class);
                    payIntent.putExtra("TIDs", cartSubmitResult.tids);
                    payIntent.putExtra("PayTypeList", cartSubmitResult.payTypes);
                    WeShopOrderCartView.getActivity(this.task.listener.view).startActivityForResult(payIntent, 60234);
                }
                else {
                    final Intent doneIntent = new Intent(WeShopOrderCartView.getActivity(this.task.listener.view), BaseActivity.class);
                    final ListItem listItem = new ListItem();
                    listItem.actionType = 200003;
                    doneIntent.putExtra("buyok", true);
                    doneIntent.putExtra("ActionItem", listItem);
                    WeShopOrderCartView.getActivity(this.task.listener.view).startActivityForResult(doneIntent, 60234);
                }
            }
            else {
                // The failure text is shown by OrderSubmitResultTask, which reads header.message
                // from this same result.
                WeShopOrderCartView.getHandler(this.task.listener.view).post(new OrderSubmitResultTask(this, cartSubmitResult));
            }
        }
        catch (Exception ex) {
            WeShopOrderCartView.getProgressDialog(this.task.listener.view).dismiss();
            ex.printStackTrace();
        }
    }
}
