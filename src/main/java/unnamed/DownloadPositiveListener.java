/*
 * On confirm, a background thread saves the URL's body to a file in the app's external downloads
 * folder, named by the URL's last path segment. It then posts this object to the main-looper
 * handler, whose run shows a toast of the outcome. The message field carries that outcome from the
 * worker thread to run.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;

/**
 * The confirm of a download: fetches the file into the downloads folder and tells where it went.
 */
public final class DownloadPositiveListener implements DialogInterface.OnClickListener, Runnable {
	private final String url;
	/**
	 * Taken when the listener is built, not when the dialog is confirmed.
	 */
	private final Context context = MyApplication.currentContext;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String message;

	public DownloadPositiveListener(Object owner, String url) {
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String name = Uri.parse(url).getLastPathSegment();
				// A URL with no last path segment is saved as "download"; an existing file of the
				// same name is overwritten.
				File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? "download" : name);
				try {
					FileOutputStream out = new FileOutputStream(file);
					try {
						HttpClient.download(context, url, out);
					} finally {
						// Closed in finally, so the file is released even when the download
						// throws.
						out.close();
					}
					message = context.getString(R.string.download_done, file.getName());
				} catch (Exception e) {
					// Any failure, whether opening the file or fetching the URL, gives the network
					// error text.
					message = context.getString(R.string.message_network_error);
				}
				// A toast must be shown on the main thread, so run is posted to the main-looper
				// handler rather than called here.
				handler.post(DownloadPositiveListener.this);
			}
		}).start();
	}

	@Override
	public final void run() {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
