/*
 * Shows an article's HTML in a web view with back, forward and refresh buttons, a menu of display
 * settings and a dialog for failed loads. init reads the "htmlshow" preferences, inflates the
 * layout, and wires the web view and toolbar listeners. It sets the activity's menu, refresh and
 * resume handlers and seeds the back stack. For a page it was given it runs ContentLoadedRunnable
 * on this thread; otherwise it starts loadContent on a new thread. Navigation moves HistoryEntry
 * objects between two stacks and reopens the top of the back stack. State lives in public fields
 * shared with the listener and runnable classes.
 */
package cn.zhui.client2821106.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Stack;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentActionChoiceListener;
import unnamed.ContentChromeClient;
import unnamed.ContentDownloadListener;
import unnamed.ContentLoadCallback;
import unnamed.ContentLoadedRunnable;
import unnamed.ContentMenuUpdater;
import unnamed.ContentTouchListener;
import unnamed.ContentWebTouchListener;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.HtmlPage;
import unnamed.ListItem;
import unnamed.LoadContentRunnable;
import unnamed.LoadingDialog;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImgMenuListener;
import unnamed.StatusResult;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener;

/**
 * An article: the content's HTML from the server in a web view, with its toolbar (back, forward,
 * refresh), its own history of sections and original pages, and its menu of display settings
 * (kept in the "htmlshow" preferences).
 */
public class ContentShowView extends RelativeLayout {
	public BaseActivity context;
	public ListItem ai;
	public WebView webView;
	public ImageView forward;
	public View toolbar;
	public View goback;
	public View menu;
	public Menu mMenu;
	public AlertDialog dialog;
	public LoadingDialog progressDialog;
	public SharedPreferences p;
	public final Handler mHandler = new Handler();
	public final LoadContentRunnable loadContent = new LoadContentRunnable(this);
	/**
	 * The top of historyback is the entry shown; historyforward holds the entries that back moved
	 * off it.
	 */
	public final Stack historyback = new Stack();
	public final Stack historyforward = new Stack();
	public HtmlPage contentshowInfo;
	public StringBuilder webcontent = new StringBuilder();
	public ValueCallback mUploadMessage;
	public String url = "";
	public String NavID = "";
	public String Refresh = "0";
	public String OrgURL = "";
	public String webUrl;
	/**
	 * Reset to 1 whenever a section is opened or the content is refreshed.
	 */
	public int CurrentPage = 1;
	public int screenwidth;
	public int screenHeight;
	public int webviewtool_y;
	public boolean NightMode;
	public boolean IsOrgURL;
	public boolean loading;
	public boolean canscroll;
	public boolean change;
	public float x1;
	public float x2;

	public ContentShowView(Context context) {
		super(context);
	}

	/** Shows the page that a task loaded, or loads the item's content when there is none. */
	public void init(BaseActivity activity, ListItem action, HtmlPage page) {
		context = activity;
		ai = action;
		url = action.sourceId;
		p = activity.getSharedPreferences("htmlshow", 0);
		NightMode = p.getBoolean("NightMode", false);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// 40 pixels less than the display width: a 1080-pixel-wide display gives 1040.
		screenwidth = metrics.widthPixels - 40;
		screenHeight = metrics.heightPixels;
		inflate(activity, R.layout.web_page, this);
		webView = (WebView) findViewById(R.id.webview);
		toolbar = findViewById(R.id.toolbar);
		goback = findViewById(R.id.goback);
		menu = findViewById(R.id.menu);
		forward = (ImageView) findViewById(R.id.web_forward);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new ContentChromeClient(this, null));
		webView.setDownloadListener(new ContentDownloadListener(this));
		webView.setOnTouchListener(new ContentWebTouchListener(this, action));
		goback.setOnTouchListener(new ContentTouchListener(this));
		menu.setOnTouchListener(new ToolbarTouchListener(this, action));
		findViewById(R.id.web_back).setOnClickListener(new BackClickListener(this));
		forward.setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.web_refresh).setOnClickListener(new RefreshClickListener(this));
		activity.menuUpdater = new ContentMenuUpdater(this);
		activity.refreshHandler = new ReloadCallback(this);
		activity.resumeHandler = new ContentLoadCallback(this);
		progressDialog = LoadingDialog.create(activity);
		historyback.push(new HistoryEntry("", true, false));
		if (page != null) {
			contentshowInfo = page;
			// A given page is shown at once on this thread; without one the dialog shows while
			// loadContent runs on a worker thread.
			new ContentLoadedRunnable(loadContent).run();
		} else {
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}

	/** The page's HTML: the content loaded so far, in the kept text size, night mode and image setting. */
	public String getHtml() {
		// txtSize maps Small to 14px, Medium to 18px and any other value to 22px. With Medium,
		// night mode on and ShowImg 0, the style is
		// body{font-size:18px;background:#000000;color:#AAAAAA}img{display:none}.
		int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		String fontSize = size == android.R.style.TextAppearance_Small ? "14px"
				: size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
		return "<html><head><meta charset=\"utf-8\"><style>body{font-size:" + fontSize
				+ (NightMode ? ";background:#000000;color:#AAAAAA" : "") + "}"
				+ (p.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>"
				+ webcontent + "</body></html>";
	}

	public void back() {
		// Moves the shown entry to the forward stack and opens the one below it, so the back stack
		// needs at least two entries.
		historyforward.push(historyback.pop());
		open((HistoryEntry) historyback.peek());
	}

	public void forward() {
		if (!historyforward.isEmpty()) {
			historyback.push(historyforward.pop());
			open((HistoryEntry) historyback.peek());
		}
	}

	private void open(HistoryEntry entry) {
		IsOrgURL = false;
		// An original page goes straight to the web view; a section entry becomes NavID and is
		// loaded from page 1 on a worker thread.
		if (entry.isOrgUrl) {
			webView.loadUrl(entry.url);
		} else {
			NavID = entry.url;
			CurrentPage = 1;
			progressDialog.show();
			new Thread(loadContent).start();
		}
		// The forward button shows its goforward2 image when there is nothing to go forward to.
		forward.setImageResource(historyforward.isEmpty() ? R.drawable.goforward2 : R.drawable.goforward);
	}

	/** Loads the content again, asking the server not to use what it keeps. */
	public void refresh() {
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** The menu of display settings; "open in browser" only when the content has an original page. */
	public void reloadMenu(boolean hasOrgUrl) {
		// Each label names the setting a click would switch to: with NightMode on the day mode
		// item shows, and with ShowImg 0 the show images item shows. Close always comes last.
		// mMenu must be set before this is called.
		mMenu.add(R.string.textsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		mMenu.add(p.getBoolean("NightMode", false) ? R.string.daymode : R.string.nightmode)
				.setOnMenuItemClickListener(new NightModeMenuListener(this));
		mMenu.add(p.getInt("NoOptimize", 0) == 0 ? R.string.controlmode : R.string.browsemode)
				.setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
		mMenu.add(p.getInt("ShowImg", 1) == 0 ? R.string.showimg : R.string.noshowimg)
				.setOnMenuItemClickListener(new ShowImgMenuListener(this));
		if (hasOrgUrl) {
			mMenu.add(R.string.openinbrowser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		}
		mMenu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** Offers the actions of a failed load, a retry unless the server forbids it, and close. */
	public void GetActionDialog(Context ctx, StatusResult status) {
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		// Labels follow the status's action order, then retry unless noRetry is set, then close.
		// Two actions with retry allowed give four items, with close at index 3; with noRetry,
		// close is at index 2.
		for (Object action : status.actions) {
			labels.add(((ListItem) action).title);
		}
		if (!status.noRetry) {
			labels.add(ctx.getString(R.string.retry));
		}
		labels.add(ctx.getString(R.string.alert_close));
		CharSequence[] items = labels.toArray(new CharSequence[0]);
		loading = false;
		// The dialog is built here but handed to mHandler, so it shows from the thread that built
		// the view; loading is cleared before it is posted.
		mHandler.post(new ShowDialogRunnable(this, new AlertDialog.Builder(ctx).setTitle(status.message)
				.setItems(items, new ContentActionChoiceListener(this, status, ctx, items))));
	}
}
