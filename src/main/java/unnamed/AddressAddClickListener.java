/*
 * Handles a tap on the add-address control. It first shows the view's progress dialog, then runs
 * an AddressSubmitTask on a new background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public AddressAddClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    public final void onClick(View clicked) {
        this.view.progressDialog.show();
        new Thread(new AddressSubmitTask(this)).start();
    }
}
