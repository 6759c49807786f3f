/*
 * Passes the outcome of request code 1 to the inner web view's pending upload callback, then
 * clears it so the callback is answered only once. The callback receives the returned URI on
 * RESULT_OK (-1) with data, or null on cancel, on other result codes and when no intent came back.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2821106.view.InnerWebView;

public final class ActivityResultListener implements ActivityResultCallback {
	private InnerWebView view;
	
	public ActivityResultListener(InnerWebView view) {
		this.view = view;
	}
	
	@Override
	@TargetApi(7)
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != 1 || view.mUploadMessage == null) {
			return;
		}
		Uri result = null;

		if ((intent != null) && (resultCode == -1)) {
			result = intent.getData();
		}
		view.mUploadMessage.onReceiveValue(result);
		view.mUploadMessage = null;
	}

}
