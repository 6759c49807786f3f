/*
 * WebView client for the image viewer that reports load errors as a long toast; finished pages get
 * only the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2821106.ImageViewerActivity;
import cn.zhui.client2821106.R;

public final class ImageViewerWebClient extends WebViewClient {
    
    public ImageViewerWebClient(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    private ImageViewerActivity activity;

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The message is a string resource followed by the error description.
        Toast.makeText(this.activity, this.activity.getString(R.string.image_load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }


    @Override
    public final void onPageFinished(WebView view, String url) {
        // Only delegates to the default implementation and adds no behavior.
        super.onPageFinished( view, url );
    }
}
