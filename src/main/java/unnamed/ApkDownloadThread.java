package unnamed;

import cn.zhui.client2821106.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread
{
    private UpdateDownloadListener owner;

    ApkDownloadThread(UpdateDownloadListener downloadListener)
    {
        owner = downloadListener;
    }

    public final void run()
    {
        try
        {
            URL localURL = new URL(owner.activity.getString(cn.zhui.client2821106.R.string.umspay_url));
            HttpURLConnection localHttpURLConnection = (HttpURLConnection) localURL.openConnection();

            InputStream localInputStream = localHttpURLConnection.getInputStream();
            owner.activity.totalBytes = localHttpURLConnection.getContentLength();
            File localFile = new File(owner.activity.downloadDir + "/umspay.apk");
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
            byte[] arrayOfByte1 = new byte[1024];
            owner.activity.downloadedBytes = 0;
            WeShopPayActivity.sendProgressMessage(owner.activity, 0);
            while (true)
            {
                int j = localInputStream.read(arrayOfByte1);
                if (j == -1)
                    break;
                localFileOutputStream.write(arrayOfByte1, 0, j);
                WeShopPayActivity localUmspayActivity = owner.activity;
                localUmspayActivity.downloadedBytes = j + localUmspayActivity.downloadedBytes;
                WeShopPayActivity.sendProgressMessage(owner.activity, 1);
            }
            localInputStream.close();
            localFileOutputStream.close();
            WeShopPayActivity.sendProgressMessage(owner.activity, 2);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            WeShopPayActivity.sendProgressError(owner.activity, owner.activity.getString(cn.zhui.client2821106.R.string.message_network_error));
        }
    }
}
