/*
 * Dismisses the dialog whose button was clicked. Both constructors ignore their argument, so it
 * behaves the same whichever screen creates it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopLogisticView;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(BaseActivity activity) { }

    public DismissDialogClickListener(WeShopLogisticView view) { }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
