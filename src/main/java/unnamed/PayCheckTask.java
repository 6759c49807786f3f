/*
 * Asks the server, off the UI thread, whether the orders held by the activity have been paid, then
 * posts the outcome back through the activity's handler. PayConfirmListener starts it on a new
 * thread. The clicked dialog is kept so PaySuccessRunnable can dismiss it. Only a successful
 * response with paid set posts PaySuccessRunnable. An unsuccessful response, an unpaid one or any
 * exception posts PayFailureRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.WeShopPayActivity;

final class PayCheckTask implements Runnable
{
    final PayConfirmListener listener;
    final DialogInterface dialog;

    PayCheckTask(PayConfirmListener confirmListener, DialogInterface paramDialogInterface)
    {
        listener = confirmListener;
        dialog = paramDialogInterface;
    }

    public final void run()
    {
        try
        {
            WeShopPayActivity localBuyActivity = listener.activity;
            long tid = WeShopPayActivity.getTid(listener.activity);
            String orderIds = WeShopPayActivity.getOrderIds(listener.activity);
            // For tid 42 and orderIds "7" this gives
            // <base>/weshop/order/WsOrderPayCheck.<ext>?TID=42&TIDs=7 followed by the common
            // parameters.
            String url = ApiParams.getBaseUrl(localBuyActivity, "") + "/weshop/order/WsOrderPayCheck." + ApiParams.ext + "?TID=" + tid + "&TIDs=" + orderIds + ApiParams.getCommonParams(localBuyActivity);
            PayCheckResponse localLResponse = new PayCheckResponse(HttpClient.request(localBuyActivity, url, 0, true, false));
            if (localLResponse.result.success)
            {
                if (localLResponse.paid)
                    WeShopPayActivity.getHandler(listener.activity).post(new PaySuccessRunnable(this));
                else
                    WeShopPayActivity.getHandler(listener.activity).post(new PayFailureRunnable(this));
            }
            else
                WeShopPayActivity.getHandler(listener.activity).post(new PayFailureRunnable(this));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            WeShopPayActivity.getHandler(listener.activity).post(new PayFailureRunnable(this));
        }
    }
}
