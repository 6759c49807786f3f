/*
 * Hosts a web page for one list item. init inflates the page layout, attaches the web view's
 * clients, its download listener and the toolbar's touch and click listeners, each built with this
 * view, and then loads the item's actionValue. The public fields are open to those listener
 * objects: the two history stacks, the pending upload callback, the screen height and the toolbar
 * position and drag values.
 */
package cn.zhui.client2821106.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActivityResultListener;
import unnamed.DownloadConfirmListener;
import unnamed.FileChooserChromeClient;
import unnamed.InnerWebViewClient;
import unnamed.ListItem;
import unnamed.TitleCallback;
import unnamed.WebBackClickListener;
import unnamed.WebForwardClickListener;
import unnamed.WebReloadClickListener;
import unnamed.WebToolbarTouchListener;
import unnamed.WebViewToolbarDragListener;
import unnamed.WebViewTouchListener;

/**
 * A web page inside the app: the item's address in a web view with its toolbar (back, forward,
 * reload); the page's title shows in the title bar.
 */
public class InnerWebView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	public View toolbar;
	public View goback;
	public View menu;
	public final Handler mHandler = new Handler();
	public final Stack historyback = new Stack();
	public final Stack historyforward = new Stack();
	public ValueCallback mUploadMessage;
	public String OrgTitle = "";
	public int screenHeight;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public InnerWebView(Context context) {
		super(context);
	}

	/**
	 * Every field except the handler and stacks stays unset until this runs. The layout must be
	 * inflated before the findViewById calls. The URL is loaded last, so the clients and listeners
	 * are attached before the first page events arrive. screenHeight is in pixels.
	 */
	public void init(BaseActivity activity, ListItem action) {
		context = activity;
		OrgTitle = action.title;
		screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
		inflate(activity, R.layout.web_page, this);
		webView = (WebView) findViewById(R.id.webview);
		toolbar = findViewById(R.id.toolbar);
		goback = findViewById(R.id.goback);
		menu = findViewById(R.id.menu);
		forward = (ImageView) findViewById(R.id.web_forward);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new FileChooserChromeClient(this, null));
		webView.setDownloadListener(new DownloadConfirmListener(this));
		webView.setOnTouchListener(new WebViewTouchListener(this, action));
		goback.setOnTouchListener(new WebToolbarTouchListener(this));
		menu.setOnTouchListener(new WebViewToolbarDragListener(this, action));
		findViewById(R.id.web_back).setOnClickListener(new WebBackClickListener(this));
		forward.setOnClickListener(new WebForwardClickListener(this));
		findViewById(R.id.web_refresh).setOnClickListener(new WebReloadClickListener(this));
		// These overwrite any result and resume handlers the activity already held, so only the
		// view set up last on that activity receives them.
		activity.resultHandler = new ActivityResultListener(this);
		activity.resumeHandler = new TitleCallback(this);
		webView.loadUrl(action.actionValue);
	}
}
