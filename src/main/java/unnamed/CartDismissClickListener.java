/*
 * Closes the dialog whose button was tapped; the cart view passed in is not kept, and the button
 * index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopCartView;

public final class CartDismissClickListener implements android.content.DialogInterface.OnClickListener {

    public CartDismissClickListener(WeShopCartView weshopcartview) {}

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
