package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopUserInfoView;

/**
 * Dialog button handler that only closes the dialog; the view argument is not used.
 */
public final class DismissDialogListener3 implements DialogInterface.OnClickListener {

    public DismissDialogListener3(WeShopUserInfoView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
