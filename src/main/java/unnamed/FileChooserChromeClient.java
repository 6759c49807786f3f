/*
 * Lets pages in the inner web view pick files, and replaces JavaScript alerts with a native
 * dialog. Each openFileChooser variant stores the page's callback in the web view's
 * mUploadMessage. It then starts a system chooser from the web view's context with request code 1,
 * so the picked file comes back to that activity's result handling. The two- and three-argument
 * forms ask for images only; the one-argument form asks for any type.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.MyWebChromeClient;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.InnerWebView;

public final class FileChooserChromeClient extends MyWebChromeClient {
    private InnerWebView webView;

    public FileChooserChromeClient(InnerWebView webView,
                                   WebChromeClient origin) {
        super(origin);
        this.webView = webView;
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg,
                                String acceptType, String capture) {

        // Overwrites any callback still pending, unlike the one-argument form.
        webView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(
                Intent.createChooser(i,
                        webView.context.getString(R.string.image_chooser)), 1);
    }

    @Override
    @TargetApi(7)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {

        webView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(
                Intent.createChooser(i,
                        webView.context.getString(R.string.image_chooser)), 1);

    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {

        // While a callback is pending, a new request is ignored and its callback is not stored.
        if (webView.mUploadMessage == null) {
            webView.mUploadMessage = uploadMsg;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            webView.context.startActivityForResult(
                    Intent.createChooser(
                            intent,
                            webView.context.getString(R.string.file_chooser)),
                    1);
        }

    }

    // 拦截JS的alert()事件
    @Override
    public final boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        // Shows the alert's message with a close button; the back key can also dismiss it.
        AlertDialog.Builder b = new AlertDialog.Builder(MyApplication.currentContext)
                .setTitle(R.string.alert_notice)
                .setMessage(message)
                .setNegativeButton(R.string.alert_close,
                        new AlertDismissListener(this));
        b.setCancelable(true); // 返回键可以取消
        b.create();
        b.show();
        // Cancelling the result ends the JavaScript alert at once, so the page script does not
        // wait for the dialog. Returning true tells the WebView the alert was handled.
        result.cancel();
        return true;
    }

}
