/*
 * Dialog button handler that only dismisses the dialog it belongs to; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopUserInfoView;

public final class UserInfoDialogDismissListener implements DialogInterface.OnClickListener {

    public UserInfoDialogDismissListener(WeShopUserInfoView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
