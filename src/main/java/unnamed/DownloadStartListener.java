/*
 * Intercepts downloads from a web view by showing a confirmation dialog. The OK button hands the
 * download URL to DownloadPositiveListener, and the other button uses AlertDismissListener. The
 * user agent, content disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.main;

public final class DownloadStartListener implements DownloadListener {
	final main activity;

	public DownloadStartListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadStart(String url,
			String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		new AlertDialog.Builder(this.activity)
				.setIcon(R.drawable.alert_icon)
				.setTitle(R.string.alert_notice)
				.setMessage(R.string.alert_confirm_download_file)
				.setPositiveButton(R.string.alert_ok,
						new DownloadPositiveListener(this, url))
				.setNegativeButton(R.string.alert_wrong,
						new AlertDismissListener(this))
				.show();
	}
}
