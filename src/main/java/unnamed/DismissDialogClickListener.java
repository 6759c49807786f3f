package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.BaseActivity;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity is not stored; the click only closes the dialog.
     */
    public DismissDialogClickListener(BaseActivity activity) { }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
