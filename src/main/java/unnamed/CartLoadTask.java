/*
 * Fetches the cart through ApiClient.getCart. On success it stores the result in the cart view and
 * asks the view to rebuild its list. A failed status shows an alert with the server's message and
 * a close button, and an exception shows the network error message. Both dialogs are built inside
 * runOnUiThread, so they are created on the UI thread whatever thread runs this task.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopCartView;

public final class CartLoadTask implements Runnable {

    public CartLoadTask(WeShopCartView weshopcartview) {
        view = weshopcartview;
    }

    @Override
    public final void run() {
        try {
        	CartResult result = ApiClient.getCart((Context) WeShopCartView.getActivity(view));
            if (result.status.success) {
            	WeShopCartView.setCartResult(view, result);
            	WeShopCartView.updateCartView(view);
            } else {
                WeShopCartView.getActivity(view).runOnUiThread(() -> (new AlertDialog.Builder(WeShopCartView.getActivity(view))).setIcon(R.drawable.alert_icon).setTitle(R.string.alert_notice).setMessage(result.status.message).setNeutralButton(R.string.alert_close, new CartLoadDismissListener(this)).show());
            }
        } catch (Exception exception) {
            // The cart view is left as it was, and the network error is shown.
            exception.printStackTrace();
            WeShopCartView.getActivity(view).runOnUiThread(() -> ActionNavigator.showError(WeShopCartView.getActivity(view), WeShopCartView.getActivity(view).getString(R.string.message_network_error), null));
        }
    }

    private WeShopCartView view;
}
