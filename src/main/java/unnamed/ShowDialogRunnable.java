/*
 * Creates and shows a dialog from a prepared builder when run, so it can be posted to a handler
 * and shown on that handler's thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2821106.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable {
    private AlertDialog.Builder builder;

    public ShowDialogRunnable(ContentShowView contentView, AlertDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
