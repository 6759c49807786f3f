package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2821106.MyApplication;

/** The confirm button of the download dialog: hands the URL to the app that downloads it. */
final class StartDownloadListener implements DialogInterface.OnClickListener {
	private final String url;

	/**
	 * The listener is not kept; only the URL is stored.
	 */
	StartDownloadListener(ModuleDownloadConfirmListener listener, String url) {
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Opened with the app's current context rather than the dialog's.
		MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
