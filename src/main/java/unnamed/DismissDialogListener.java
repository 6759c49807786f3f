/*
 * Dialog button handler that only closes the dialog it belongs to; the order view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopMyOrderView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    
    public DismissDialogListener(final WeShopMyOrderView orderView) {
        super();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
