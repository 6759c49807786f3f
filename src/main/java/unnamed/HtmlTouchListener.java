/*
 * Touch listener for the HTML-mode WebView that restores the top and bottom bars in full-screen
 * mode and makes the touched view take focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.HtmlModeActivity;

final class HtmlTouchListener implements View.OnTouchListener {
    private WebViewSetup owner;

    HtmlTouchListener( WebViewSetup wcc ) {
        this.owner = wcc;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only when full screen is on and the floating bar shows: any touch swaps it for the two
        // regular bars.
        if (this.owner.loader.activity.config.fullScreen && HtmlModeActivity.getFloatingBar( this.owner.loader.activity ).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getFloatingBar( this.owner.loader.activity ).setVisibility( View.GONE );
            HtmlModeActivity.getTopBar( this.owner.loader.activity ).setVisibility( View.VISIBLE );
            HtmlModeActivity.getBottomBar( this.owner.loader.activity ).setVisibility( View.VISIBLE );
        }
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; returning false leaves the event to the
        // view's own handling.
        switch (event.getAction()) {
        case 0:
        case 1:
            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        }
        return false;
    }
};
