/*
 * Web chrome client for the content view; it wraps another WebChromeClient through its base class.
 * Each openFileChooser overload stores the page's upload callback on the content view and starts a
 * chooser with request code 1. The activity's result handling must later answer that callback.
 * JavaScript alerts become a non-cancelable dialog shown on the application's current context
 * rather than on the WebView's.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.MyWebChromeClient;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {
	
	private ContentShowView view;
	
	public ContentChromeClient(ContentShowView view, WebChromeClient webchromeclient) {
		super(webchromeclient);
		this.view = view;
	}
	
	@Override
	public final void openFileChooser(ValueCallback valuecallback, String acceptType, String capture) {
		// Unlike the one-argument overload, this one and the next replace any callback already
		// pending instead of ignoring the new request.
		this.view.mUploadMessage = valuecallback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		// Only images are offered here, whatever acceptType and capture ask for.
		intent.setType("image/*");
		this.view.context.startActivityForResult(Intent.createChooser(intent,
				this.view.context.getString(R.string.image_chooser)), 1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback valuecallback, String acceptType) {
		this.view.mUploadMessage = valuecallback;
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		view.context.startActivityForResult(Intent.createChooser(intent,
				this.view.context.getString(R.string.image_chooser)), 1);
	}
	
	@Override
	public final void openFileChooser(ValueCallback valuecallback) {
		// While a callback is pending this call does nothing, so the earlier request keeps waiting
		// for its result.
		if (this.view.mUploadMessage == null) {
			this.view.mUploadMessage = valuecallback;
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			// Any MIME type is allowed, and the chooser uses the file title instead of the image
			// title.
			intent.setType("*/*");
			view.context.startActivityForResult(Intent.createChooser(intent, 
					this.view.context.getString(R.string.file_chooser)), 1);
			return;
		} else {
			return;
		}
	}
	
	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = (new android.app.AlertDialog.Builder(MyApplication.currentContext))
				.setTitle(R.string.jsalerttitle)
				.setMessage(message)
				.setNegativeButton(R.string.jsalertdefaultok, new AlertDismissListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled right away, so the page's script continues while the dialog is
		// still on screen. Returning true stops the WebView from showing its own alert.
		result.cancel();
		return true;
	}

}
