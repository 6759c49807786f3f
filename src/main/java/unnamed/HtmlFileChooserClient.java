/*
 * Chrome client for the HTML-mode WebView that turns file inputs into a system content chooser and
 * shows script alerts as native dialogs. Each chooser overload stores the page's ValueCallback on
 * the owning activity through HtmlModeActivity.setUploadMessage and starts the chooser with
 * request code 1, so the pick comes back through that activity's onActivityResult. All activity
 * access goes through owner.loader.activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2821106.HtmlModeActivity;
import cn.zhui.client2821106.MyWebChromeClient;
import cn.zhui.client2821106.R;

final class HtmlFileChooserClient extends MyWebChromeClient {
    
    HtmlFileChooserClient( WebViewSetup wcc, WebChromeClient wc) {
        super(wc);
        this.owner = wcc;
    }
    private WebViewSetup owner;
    
    // 让android支持HTML5-File(input type=file)
    @Override
    public final void openFileChooser( ValueCallback uploadMsg,
            String acceptType, String capture) {
        // The three- and two-argument forms overwrite any pending callback and limit the chooser
        // to images.
        HtmlModeActivity.setUploadMessage( this.owner.loader.activity, uploadMsg );
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType( "image/*" );
        this.owner.loader.activity.startActivityForResult( Intent.createChooser( i, this.owner.loader.activity.getString( R.string.image_chooser ) ), 1 );
    }

    @Override
    public final void openFileChooser( ValueCallback uploadMsg, String acceptType ) {
        HtmlModeActivity.setUploadMessage( this.owner.loader.activity, uploadMsg );
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType( "image/*" );
        this.owner.loader.activity.startActivityForResult( Intent.createChooser( i, this.owner.loader.activity.getString( R.string.image_chooser ) ), 1 );
    }

    @Override
    public final void openFileChooser( ValueCallback uploadMsg ) {
        // The one-argument form starts a chooser only when no callback is pending, and then
        // accepts any MIME type.
        if ( HtmlModeActivity.getUploadMessage( this.owner.loader.activity ) == null ){
            HtmlModeActivity.setUploadMessage( this.owner.loader.activity, uploadMsg );
            Intent i = new Intent( Intent.ACTION_GET_CONTENT );
            i.addCategory( Intent.CATEGORY_OPENABLE );
            i.setType( "*/*" );
            this.owner.loader.activity.startActivityForResult( Intent.createChooser( i, this.owner.loader.activity.getString( R.string.file_chooser ) ), 1 );
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Not cancelable, so the dialog can only be left through its close button.
        new AlertDialog.Builder(this.owner.loader.activity)
                .setTitle(R.string.alert_notice)
                .setMessage( message )
                .setNegativeButton(R.string.alert_close, new AlertOkListener(this))
                .setCancelable(false).create().show();
        // The JsResult is cancelled right away, so the script does not wait for the dialog;
        // returning true stops the WebView from showing its own alert.
        result.cancel();
        return true;
    }
}
