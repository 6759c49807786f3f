package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.zhui.client2821106.WeShopPayActivity;

public final class ProgressHandler extends Handler
{

    public ProgressHandler(WeShopPayActivity weShopPayActivity, Looper looper)
    {
        super(looper);
        activity = weShopPayActivity;
    }

    private WeShopPayActivity activity;

    public final void handleMessage(Message paramMessage)
    {
        if (!Thread.currentThread().isInterrupted())
        {
            Log.i("msg what", String.valueOf(paramMessage.what));
            switch (paramMessage.what)
            {
                case -1:
                    String str2 = paramMessage.getData().getString("error");
                    WeShopPayActivity.getDownloadDialog(activity).setMessage(str2);
                    break;
                case 0:
                    WeShopPayActivity.getDownloadDialog(activity).setMax(100);
                    break;
                case 1:
                    int i = 100 * activity.downloadedBytes / activity.totalBytes;
                    ProgressDialog dialog = WeShopPayActivity.getDownloadDialog(activity);
                    dialog.setProgress(i);
                    break;
                case 2:
                    String str1 = activity.getResources().getString(2131165671);
                    WeShopPayActivity.getDownloadDialog(activity).setMessage(str1);
                    String filePath = activity.downloadDir + "/umspay.apk";
                    WeShopPayActivity.installApk(activity, filePath);
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(paramMessage);
    }
}
