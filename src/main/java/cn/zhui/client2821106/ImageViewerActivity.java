/*
 * Shows a source's images in a web view as 120-by-120 thumbnails, each linking to the unsized
 * image. onCreate wires the touch, back and menu listeners, fills a two-row menu and starts
 * LoadImagesTask with the intent's source id. showImages then builds the page from the ImageList
 * it is given. Controller holds the bar's auto-hide timer and the menu toggle, which other classes
 * reach through the public controller field.
 */
package cn.zhui.client2821106;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ApiClient;
import unnamed.ApiParams;
import unnamed.FinishActivityListener;
import unnamed.ImageList;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerWebClient;
import unnamed.ListItem;
import unnamed.LoadImagesTask;
import unnamed.ShowControlsTouchFocusListener;
import unnamed.ShowControlsTouchListener;
import unnamed.ShowMenuListener;

/**
 * The image viewer: the images of a source (SourceID) as a page of thumbnails, each a link to the
 * image whole; a bar with back and a menu (home, the image list again).
 */
public class ImageViewerActivity extends Activity {
	public Controller controller;
	private String sourceId;
	private WebView webView;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		webView = (WebView) findViewById(R.id.webview);
		titleView = (TextView) findViewById(R.id.viewer_title);
		View controls = findViewById(R.id.controls);
		ListView menuList = (ListView) findViewById(R.id.viewer_menu_list);
		controller = new Controller(controls, menuList);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ShowControlsTouchFocusListener(this));
		controls.setOnTouchListener(new ShowControlsTouchListener(this));
		findViewById(R.id.viewer_back).setOnClickListener(new FinishActivityListener(this));
		findViewById(R.id.viewer_menu).setOnClickListener(new ShowMenuListener(this));
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		// The menu rows carry only an action type, 100 then 105; ImageListAdapter renders them.
		for (int action : new int[] { 100, 105 }) {
			ListItem item = new ListItem();
			item.actionType = action;
			items.add(item);
		}
		menuList.setAdapter(new ImageListAdapter(this, this, items));
		new LoadImagesTask(this, sourceId).execute();
	}

	/** Shows the source's images as thumbnails that link to the whole image. */
	public void showImages(ImageList list) {
		titleView.setText(list.title);
		// Each new list closes the menu, whatever state it was in.
		controller.menu.setVisibility(View.GONE);
		StringBuilder html = new StringBuilder("<html><body>");
		for (String image : list.images) {
			// Size 0,0 gives the link's target and 120,120 the thumbnail; the image strings go
			// into the HTML as they are.
			html.append("<a href=\"").append(ApiClient.buildImageUrl(this, image, 0, 0)).append("\"><img src=\"")
					.append(ApiClient.buildImageUrl(this, image, 120, 120)).append("\"/></a> ");
		}
		// The base URL from ApiParams lets any relative URL in the page resolve against the server
		// root.
		webView.loadDataWithBaseURL(ApiParams.getBaseUrl(this, "/"), html + "</body></html>", "text/html", "utf-8", null);
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	/** Shows the bar for three seconds after a touch, and shows or hides the menu. */
	public static final class Controller implements Runnable {
		private final Handler handler = new Handler();
		private final View controls;
		final View menu;

		Controller(View controls, View menu) {
			this.controls = controls;
			this.menu = menu;
		}

		public void showControls() {
			controls.setVisibility(View.VISIBLE);
			// Removing the pending hide before posting a new one restarts the three-second count:
			// touches at 0 s and 2 s hide the bar at 5 s, not at 3 s.
			handler.removeCallbacks(this);
			handler.postDelayed(this, 3000);
		}

		public void showMenu() {
			// Any state other than VISIBLE, INVISIBLE included, turns into VISIBLE.
			menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}

		@Override
		public void run() {
			controls.setVisibility(View.GONE);
		}
	}
}
