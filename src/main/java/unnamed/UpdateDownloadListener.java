/*
 * Dialog button handler that starts the installer download. It builds a horizontal, non-cancelable
 * progress dialog and stores it on the activity, where ProgressHandler updates it. It then shows
 * the dialog, starts ApkDownloadThread with itself as owner, and closes the dialog that was
 * clicked.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.WeShopPayActivity;

public final class UpdateDownloadListener implements DialogInterface.OnClickListener
{

    public UpdateDownloadListener(WeShopPayActivity weShopPayActivity)
    {
        activity = weShopPayActivity;
    }

    final WeShopPayActivity activity;

    public final void onClick(DialogInterface dialog, int which)
    {
        ProgressDialog dlg = new ProgressDialog(activity);
        WeShopPayActivity.setDownloadDialog(activity, dlg);
        // Style 1 is ProgressDialog.STYLE_HORIZONTAL, the bar whose maximum progress code 0 sets
        // to 100.
        WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(1);
        WeShopPayActivity.getDownloadDialog(activity).setTitle(activity.getResources().getString(R.string.alert_notice));
        WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(R.string.downloading));
        WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);
        // Neither back nor an outside touch closes it, so it stays up while the thread runs.
        WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
        WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
        WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
        WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
        WeShopPayActivity.getDownloadDialog(activity).show();
        // The dialog is stored before the thread starts, so the first progress message finds it
        // set.
        ApkDownloadThread downloadThread = new ApkDownloadThread(this);
        downloadThread.start();
        dialog.dismiss();
    }
}
