/*
 * Applies download progress messages to the activity's download dialog on the looper given at
 * construction. Code -1 shows the "error" string from the message data, and 0 sets the maximum to
 * 100. Code 1 sets the percentage from the activity's byte counters. Code 2 reports completion and
 * installs the file ApkDownloadThread wrote. Messages arriving while the current thread is
 * interrupted skip all of this.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.WeShopPayActivity;

public final class ProgressHandler extends Handler
{

    public ProgressHandler(WeShopPayActivity weShopPayActivity, Looper looper)
    {
        super(looper);
        activity = weShopPayActivity;
    }

    private WeShopPayActivity activity;

    public final void handleMessage(Message msg)
    {
        if (!Thread.currentThread().isInterrupted())
        {
            Log.i("msg what", String.valueOf(msg.what));
            switch (msg.what)
            {
                case -1:
                    String error = msg.getData().getString("error");
                    WeShopPayActivity.getDownloadDialog(activity).setMessage(error);
                    break;
                case 0:
                    WeShopPayActivity.getDownloadDialog(activity).setMax(100);
                    break;
                case 1:
                    // Integer percent: 51200 of 204800 bytes gives 5120000 / 204800 = 25, rounded
                    // down.
                    int progress = 100 * activity.downloadedBytes / activity.totalBytes;
                    ProgressDialog dialog = WeShopPayActivity.getDownloadDialog(activity);
                    dialog.setProgress(progress);
                    break;
                case 2:
                    String message = activity.getResources().getString(R.string.umspay_downloaded);
                    WeShopPayActivity.getDownloadDialog(activity).setMessage(message);
                    // Must match the path ApkDownloadThread writes to.
                    String filePath = activity.downloadDir + "/umspay.apk";
                    WeShopPayActivity.installApk(activity, filePath);
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }
}
