/*
 * Lets the user drag a floating tool view up and down, with the goback button following it. A tap
 * without a drag swaps them for the full toolbar. Down records the raw y and enables dragging.
 * Each move of more than 5 px shifts both views, clamped to the screen. Up hides the controls and
 * shows the toolbar unless a drag happened or displayMode is 1. State lives in the web view's
 * webviewtool_y, canscroll and change fields.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2821106.view.InnerWebView;

public final class WebViewToolbarDragListener implements View.OnTouchListener {
    private InnerWebView webView;
    private ListItem action;

    public WebViewToolbarDragListener(InnerWebView webView, ListItem action) {
        this.webView = webView;
        this.action = action;
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch(event.getAction())
        {
            case MotionEvent.ACTION_MOVE:
                // Finger travel since the last recorded y; for example y 300 to 320 gives 20,
                // moving top and bottom down by 20.
                int tempInt=(int) event.getRawY()-webView.webviewtool_y;
                int left=webView.goback.getLeft();
                // top and bottom take the view's left and right edges and serve as its horizontal
                // bounds in layout below.
                int top=v.getLeft();
                int newtop=v.getTop()+tempInt;
                int right=webView.goback.getRight();
                int bottom=v.getRight();
                int newbottom=v.getBottom()+tempInt;
                // Moves of 5 px or less are skipped without updating webviewtool_y, so small moves
                // add up until they pass the threshold.
                if(webView.canscroll==true&&(Math.abs(newtop-v.getTop())>5||Math.abs(newbottom-v.getBottom())>5))
                {
                    // Clamping keeps the height: past the top the view is pinned at 0, and past
                    // screenHeight its bottom is pinned there.
                    if(newtop<0){
                        newbottom=0+v.getHeight();
                        newtop=0;}
                    if(newbottom>webView.screenHeight)
                    {
                        newbottom=webView.screenHeight;
                        newtop=newbottom-v.getHeight();
                    }
                    v.layout(top, newtop, bottom, newbottom);
                    webView.goback.layout(left, newtop, right, newbottom);
                    webView.webviewtool_y=(int) event.getRawY();
                    // Marks a drag, so the release does not toggle the toolbar.
                    webView.change=true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                webView.webviewtool_y=(int) event.getRawY();
                webView.canscroll=true;
                webView.change=false;
                break;
            case MotionEvent.ACTION_UP:
                if(webView.change==true||action.displayMode==1)
                {
                }
                else
                {
                    webView.goback.setVisibility(View.GONE);
                    webView.menu.setVisibility(View.GONE);
                    webView.toolbar.setVisibility(View.VISIBLE);
                }
                webView.canscroll=false;
                break;
        }
        // Returning false leaves the event to other handlers.
        return false;
    }
}
