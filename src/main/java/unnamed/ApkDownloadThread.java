/*
 * Downloads an installer file on a background thread and reports progress to the owning
 * WeShopPayActivity. The URL comes from a string resource, and the body is written to a fixed .apk
 * name under the activity's downloadDir. The loop keeps the activity's totalBytes and
 * downloadedBytes fields current. It sends progress codes 0 (start), 1 (after each chunk) and 2
 * (done), which match the cases ProgressHandler reads. Any exception is printed and reported
 * through sendProgressError with the network-error text.
 */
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
            URL url = new URL(owner.activity.getString(cn.zhui.client2821106.R.string.umspay_url));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            InputStream input = connection.getInputStream();
            owner.activity.totalBytes = connection.getContentLength();
            File file = new File(owner.activity.downloadDir + "/umspay.apk");
            FileOutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            // Reset before code 0 is sent, so a second download starts its percentage from zero
            // and not from the previous total.
            owner.activity.downloadedBytes = 0;
            WeShopPayActivity.sendProgressMessage(owner.activity, 0);
            while (true)
            {
                int count = input.read(buffer);
                if (count == -1)
                    break;
                output.write(buffer, 0, count);
                // Running total of bytes written: chunks of 1024, 1024 and 300 bytes leave it at
                // 2348.
                owner.activity.downloadedBytes = count + owner.activity.downloadedBytes;
                WeShopPayActivity.sendProgressMessage(owner.activity, 1);
            }
            input.close();
            output.close();
            // Sent only after both streams are closed, so whatever acts on code 2 sees the whole
            // file on disk.
            WeShopPayActivity.sendProgressMessage(owner.activity, 2);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Covers both the connection and the file write; the user sees only the generic
            // network-error string.
            WeShopPayActivity.sendProgressError(owner.activity, owner.activity.getString(cn.zhui.client2821106.R.string.message_network_error));
        }
    }
}
