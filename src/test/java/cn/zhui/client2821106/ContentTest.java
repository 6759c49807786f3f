/*
 * Tests the content screens opened from the home page: the article web view, the plain web page,
 * the image list, the dialog viewer, the media player and the album. It works through AppDriver
 * taps, menus and links against the local server. Pages are read from the driver's screen dump, or
 * from the data last loaded into the web view. Several tests change the server data mid-test to
 * prove the app fetches again rather than reusing a copy. One test builds BaseActivity directly to
 * reach its failure dialog.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.Server;
import unnamed.ActionNavigator;
import unnamed.ListItem;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		app = new AppDriver().launch().tap("Register automatically").back();
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private String page() {
		// Keeps the rest of the dump line after the web view's id, which holds its url and the
		// page text as the driver prints it.
		return app.screen().replaceAll("(?s).*WebView #webview", "").split("\n")[0];
	}

	@Test
	public void articleShowsTheServersContentAndKeepsTextSizeAndNightMode() {
		app.tap("Article");
		assertEquals("Spring in the valley", ((TextView) app.find("title_text")).getText().toString());
		assertTrue(page().contains("The river is high") && page().contains("font-size:14px"));
		// Large text and night mode turn the page style from 14px into 22px on a black background.
		app.menu("Text size").tap("Large").menu("Night mode");
		assertTrue(page().contains("font-size:22px;background:#000000"));
		// restart keeps stored preferences, so the style surviving it shows the settings are
		// saved.
		app.restart().tap("Article");
		assertTrue(page().contains("font-size:22px;background:#000000"));
		app.menu("Day mode");
		assertFalse(page().contains("background"));
	}

	@Test
	public void articleLinksGoBackForwardRefreshAndOpenInTheBrowser() throws Exception {
		app.tap("Article").link("Part two: the walk");
		assertTrue(page().contains("From the bridge"));
		app.tap("web_back");
		assertTrue(page().contains("The river is high"));
		app.tap("web_forward");
		assertTrue(page().contains("From the bridge"));
		// Section 2 is changed on the server after it was shown, so the new text only appears if
		// Refresh fetches again.
		Server.get().data.getJSONObject("Content").getJSONArray("Articles").getJSONObject(0).getJSONObject("Sections")
				.put("2", "<p>The bridge was rebuilt.</p>");
		app.tap("Refresh");
		assertTrue(page().contains("The bridge was rebuilt."));
		app.menu("Open in browser");
		// The browser intent has no component, so the driver logs it as started outside the app,
		// with the article's web address.
		assertTrue(app.screen().contains("started outside the app: android.intent.action.VIEW " + AppDriver.baseUrl() + "/web/valley.html"));
		// The first back returns from section two to the article, and the second leaves the
		// screen, since no page is left behind it.
		app.tap("web_back").tap("web_back");
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void articleDownloadAsksFirstThenFetchesTheFile() throws Exception {
		// The link points at a file, so it goes to the download listener, which asks before
		// fetching. OK saves the file in the app's external Downloads folder.
		app.tap("Article").link("Walking guide");
		assertTrue(app.screen().contains("Download this file?"));
		app.tap("OK");
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "valley-guide.txt");
		assertEquals("Walking guide: bridge, mill, river. 6 km, 2 hours.", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	@Test
	public void articleActionLinkOpensThePagesAction() throws Exception {
		app.tap("Article").link("Valley photos");
		assertTrue(app.top() instanceof ImageViewerActivity);
		assertEquals("Valley photos", ((TextView) app.find("viewer_title")).getText().toString());
	}

	@Test
	public void articleIsLoadedBeforeItsScreenOpensAndAFailureOpensNone() throws Exception {
		// With the server stopped, the article fails before its screen opens. After OK, the home
		// screen is still on top.
		app.serverStop().tap("Article");
		app.find("The network is not available. Please try again.");
		app.tap("OK");
		assertTrue(app.top() instanceof main);
		app.serverStart().tap("Article");
		// Once the server is running, the opened screen's intent carries the page it loaded
		// beforehand.
		assertTrue(((BaseActivity) app.top()).getIntent().hasExtra("HtmlPageInfo"));
	}

	@Test
	public void failedArticleOffersRetryAndRetryLoadsIt() throws Exception {
		// Source a2 matches no seeded article, so loading fails and the dialog offers Retry and
		// Close.
		ListItem item = new ListItem();
		item.actionType = ActionNavigator.CONTENT;
		item.title = "Missing";
		item.sourceId = "a2";
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		app.settle();
		AlertDialog dialog = (AlertDialog) AppDriver.dialog();
		assertEquals("Retry", dialog.getListView().getAdapter().getItem(0));
		assertEquals("Close", dialog.getListView().getAdapter().getItem(1));
		// Giving the first article the id a2 lets the retry, at list position 0, find it.
		Server.get().data.getJSONObject("Content").getJSONArray("Articles").getJSONObject(0).put("SourceID", "a2");
		dialog.getListView().performItemClick(null, 0, 0);
		app.settle();
		WebView web = (WebView) activity.findViewById(R.id.webview);
		// The article arrives as data loaded with a base URL, not as an address.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The river is high"));
	}

	@Test
	public void webLinkOpensTheInnerWebViewWithItsTitleAndToolbar() {
		app.tap("Web page");
		assertEquals("Web page", ((TextView) app.find("title_text")).getText().toString());
		assertEquals(AppDriver.baseUrl() + "/web/valley.html", ((WebView) app.find("webview")).getUrl());
		app.find("web_refresh");
		app.tap("web_back");
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void imageListShowsThumbnailsAndATapShowsTheImageWhole() throws Exception {
		app.tap("Photos");
		assertEquals("Valley photos", ((TextView) app.find("viewer_title")).getText().toString());
		String html = shadowOf((WebView) app.find("webview")).getLastLoadDataWithBaseURL().data;
		// Splitting on "<img " gives one more part than there are tags, so three thumbnails are
		// expected, each requested at 120 by 120.
		assertEquals(3, html.split("<img ").length - 1);
		assertTrue(html.contains("/img/valley-mill.png?w=120&h=120"));
		// Following a thumbnail link opens the full image, whose address lacks the size query.
		app.tap("viewer_menu").tap("Image list").link("[image " + AppDriver.baseUrl() + "/img/valley-river.png?w=120&h=120]");
		assertEquals(AppDriver.baseUrl() + "/img/valley-river.png", ((WebView) app.find("webview")).getUrl());
	}

	@Test
	public void dialogViewerShowsOneImageAndOpensTheViewer() {
		app.tap("Photo of the day");
		assertTrue(app.top() instanceof ImageViewDialogActivity);
		assertEquals("Photo of the day", ((TextView) app.find("dialog_title")).getText().toString());
		app.tap("All images");
		assertTrue(app.top() instanceof ImageViewerActivity);
		assertEquals("Valley photos", ((TextView) app.find("viewer_title")).getText().toString());
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndShowsProgress() throws Exception {
		app.tap("Birdsong");
		MediaPlayerActivity player = (MediaPlayerActivity) app.top();
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		// The driver's media info derives the duration from the WAV file's data length over its
		// byte rate.
		assertEquals(60000, MediaPlayerActivity.getMediaPlayer(player).getDuration());
		app.idle(2);
		// After two seconds of idling, the time label shows the 60000 ms duration as 01:00.
		assertTrue(((TextView) app.find("media_time")).getText().toString().endsWith(" / 01:00"));
		app.tap("media_play");
		assertFalse(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		SeekBar seek = (SeekBar) app.find("media_seek");
		seek.setProgress(500, false);
		// The listener is invoked directly with fromUser true, as a drag would report it. The test
		// expects progress 500 to move playback to 30000 ms.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
		app.settle();
		assertEquals(30000, MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition());
		app.tap("media_play");
		assertTrue(MediaPlayerActivity.getMediaPlayer(player).isPlaying());
	}

	@Test
	public void albumShowsItsPhotosAndTheSelectedNumber() throws Exception {
		JSONArray groups = Server.get().data.getJSONObject("Home").getJSONArray("Groups");
		for (int i = 0; i < groups.length(); i++) {
			if (groups.getJSONObject(i).getString("Title").equals("Album")) {
				// The empty middle entry still counts as a photo, so the album shows 1/3. The
				// restart makes the home screen load the changed group.
				groups.getJSONObject(i).getJSONArray("Items").getJSONObject(0).put("ActionValue", "/img/album-1.png,,/img/album-3.png");
			}
		}
		app.restart().tap("Album");
		assertEquals("1/3", ((TextView) app.find("count")).getText().toString());
		Gallery gallery = (Gallery) app.find("gallery");
		gallery.setSelection(2);
		// Idling the looper lets the gallery's selection callback update the count before it is
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals("3/3", ((TextView) app.find("count")).getText().toString());
	}

	@Test
	public void shopItemsGalleryOpensTheAlbumOfAllItsPictures() {
		// Tapping the item's gallery opens the album of all three of its pictures.
		app.tap("Showcase").tap("Latest").tap("Zhui Shop").tap("Blue shirt").tap("gallery");
		assertTrue(app.top() instanceof AlbumActivity);
		assertEquals("1/3", ((TextView) app.find("count")).getText().toString());
	}
}
