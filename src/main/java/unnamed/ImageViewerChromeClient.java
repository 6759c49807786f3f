/*
 * Chrome client that mirrors WebView loading progress into the activity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2821106.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
    
    public ImageViewerChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }
    
    private ImageViewerActivity activity;

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45 becomes
        // 4500.
        this.activity.setProgress(newProgress * 100);
    }
}
