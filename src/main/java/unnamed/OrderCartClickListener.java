/*
 * Handles a tap on the order cart by first showing the progress dialog. If the cart data is not
 * editable, it opens a new BaseActivity screen with action type 211. Otherwise it hands the work
 * to a CartCheckRunnable on a fresh thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopOrderCartView;

public final class OrderCartClickListener implements View.OnClickListener {
    
    final WeShopOrderCartView view;
    
    public OrderCartClickListener(final WeShopOrderCartView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onClick(final View view) {
        WeShopOrderCartView.getProgressDialog(this.view).show();
        // On this branch the dialog is dismissed right after the launch; on the thread branch it
        // is still showing when this method returns.
        if (!WeShopOrderCartView.getCartData(this.view).editable) {
            final Intent intent = new Intent(WeShopOrderCartView.getActivity(this.view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            final ListItem listItem = new ListItem();
            listItem.actionType = 211;
            intent.putExtra("ActionItem", listItem);
            // 60234 is the request code this cart code uses for every screen it starts for a
            // result.
            WeShopOrderCartView.getActivity(this.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(this.view).dismiss();
        }
        else {
            new Thread(new CartCheckRunnable(this)).start();
        }
    }
}
