/*
 * Click listener for the splash icon: it opens the first item of the loaded list and dismisses the
 * splash at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
    
    IconClickListener(IconLoadTask in) {
        this.in = in;
    }
    
    private IconLoadTask in;
    
    @Override
    public final void onClick( View v ) {
        // With an empty list the click does nothing.
        if ( this.in.items.size() > 0 ) {
            ActionNavigator.open( this.in.activity, (ListItem)this.in.items.get( 0 ), null );
            // The pending hide-splash runnable is removed because the splash is hidden here
            // directly.
            this.in.activity.handler.removeCallbacks( HtmlModeActivity.getHideSplashTask( this.in.activity ) );
            HtmlModeActivity.getSplashView( this.in.activity ).setVisibility( View.GONE );
        }
    }
}
