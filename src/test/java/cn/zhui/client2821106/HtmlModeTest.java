/*
 * Tests the two web screens: PhoneGap, a Cordova activity, and HtmlModeActivity, a WebView page
 * with a splash, draggable bars and a file chooser. Entries under HtmlMode in the server data set
 * a page's mode, splash delay and full-screen flag, and tests edit them before opening the page.
 * Loading happens asynchronously, so until() settles AppDriver for up to 8 rounds while a
 * condition is false. Assertions then read views through static getters on the activities.
 * Robolectric's shadows expose the WebView's last URL, its chrome client and the activities a page
 * starts.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.apache.cordova.CordovaWebView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest {
	@Before
	public void startServer() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
	}

	@After
	public void stopServer() {
		Server.stop();
	}

	private static AppDriver open(String title) {
		return new AppDriver().launch().tap("Register automatically").back().tap(title);
	}

	/** Opens the web app with no splash, so that no layout pass undoes a drag. */
	private static AppDriver openWithoutSplash() throws Exception {
		// Mode 2 with a Delay of 0 for entry 801, then waiting until the splash is GONE,
		// guarantees that the page is bare before any drag.
		Server.get().data.getJSONObject("HtmlMode").getJSONObject("801").put("Mode", 2).put("Delay", 0);
		AppDriver app = open("Web app");
		until(app, () -> HtmlModeActivity.getSplashView((HtmlModeActivity) app.top()).getVisibility() == View.GONE);
		return app;
	}

	/** Lets the app work until the condition holds: a busy machine may need more than one round. */
	private static void until(AppDriver app, BooleanSupplier done) {
		// The loop stops after 8 rounds without failing, so when the condition never holds, the
		// assertion that follows reports the failure.
		for (int i = 0; i < 8 && !done.getAsBoolean(); i++) {
			app.settle();
		}
	}

	@Test
	public void cordovaAppShowsTheSplashUntilTouchedThenTheStartPageWhoseScriptReachesTheApp() {
		AppDriver app = open("Cordova app");
		PhoneGap gap = (PhoneGap) app.top();
		// The splash image must be loaded and the image latch counted down to 0 before the splash
		// can be checked.
		until(app, () -> PhoneGap.getSplashImage(gap) != null && PhoneGap.getImageLatch().getCount() == 0);
		assertEquals(View.VISIBLE, PhoneGap.getSplashLayout(gap).getVisibility());
		// While the splash is shown, no Cordova view exists yet.
		assertNull(PhoneGap.getAppView(gap));
		// A drag of 0 pixels on the splash image is a plain touch, which hides the splash and
		// starts the Cordova view.
		app.drag("ImageView", 0);
		assertEquals(View.GONE, PhoneGap.getSplashLayout(gap).getVisibility());
		until(app, () -> PhoneGap.getAppView(gap) != null && PhoneGap.getAppView(gap).getUrl() != null);
		CordovaWebView web = PhoneGap.getAppView(gap);
		// The start page is Page.aspx with SourceID=802 under the test server's base URL.
		assertEquals(AppDriver.baseUrl() + "/html/Page.aspx?SourceID=802", shadowOf((WebView) web.getView()).getLastLoadedUrl());
		// Calls the app's plugin the way page script would, with a one-item JSON array; the item
		// must open a BaseActivity titled Headlines.
		web.getPluginManager().exec("PhoneGapZhuiPlugin", "open", "cb1", "[{\"Title\":\"News\",\"ActionType\":2,\"ModuleID\":\"4\",\"ActionParam\":\"id=4\"}]");
		app.settle();
		assertEquals(BaseActivity.class, app.top().getClass());
		assertEquals("Headlines", ((TextView) app.find("title_text")).getText().toString());
		gap.finish(); // no page loads here: closing stops Cordova's load timeout, whose error would outlive the test
		app.settle();
	}

	@Test
	public void webAppShowsTheSplashUntilItsTimeOverTheStartPage() {
		AppDriver app = open("Web app");
		HtmlModeActivity page = (HtmlModeActivity) app.top();
		assertEquals(View.VISIBLE, HtmlModeActivity.getSplashView(page).getVisibility());
		// Once the start page has loaded, the splash is still up until the main looper clock moves
		// on by config.delay milliseconds; settle then lets the hide take effect.
		until(app, () -> page.webView.getUrl() != null);
		assertEquals(AppDriver.baseUrl() + "/html/Page.aspx?SourceID=801", shadowOf(page.webView).getLastLoadedUrl());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(page.config.delay));
		app.settle();
		assertEquals(View.GONE, HtmlModeActivity.getSplashView(page).getVisibility());
	}

	@Test
	public void aTapOnTheSplashImageOpensItsFirstAction() {
		AppDriver app = open("Web app");
		HtmlModeActivity page = (HtmlModeActivity) app.top();
		// The splash image gets its click listener only after the page data arrives, so the tap
		// waits for it.
		until(app, () -> page.splashImage.hasOnClickListeners());
		app.tap("splash_image");
		assertEquals("Headlines", ((TextView) app.find("title_text")).getText().toString());
		assertEquals(View.GONE, HtmlModeActivity.getSplashView(page).getVisibility());
	}

	@Test
	public void barsDragWithinThePageAndATouchShowsTheTopBarOrAsksToExit() throws Exception {
		AppDriver app = openWithoutSplash();
		HtmlModeActivity page = (HtmlModeActivity) app.top();
		View side = HtmlModeActivity.getSideBar(page);
		// Dragging the back button by 60 pixels must move the side bar by the same 60. A
		// 5000-pixel drag is clamped so that the bar's bottom stops at getMaxY, and no exit dialog
		// opens because the touch moved.
		int top = side.getTop();
		app.drag("html_back", 60);
		assertEquals(top + 60, side.getTop());
		assertEquals(top + 60, app.find("html_back").getTop());
		app.drag("html_back", 5000);
		assertEquals(HtmlModeActivity.getMaxY(page), side.getBottom());
		assertNull(AppDriver.dialog());
		int barsTop = app.find("html_bars").getTop();
		// Dragging the bars up by 60 pixels moves them and hides the top bar.
		app.drag("html_bars", -60);
		assertEquals(barsTop - 60, app.find("html_bars").getTop());
		assertEquals(View.GONE, HtmlModeActivity.getTopBar(page).getVisibility());
		// A zero-length drag on the bars acts as a tap: the top bar shows again while the bottom
		// and side bars hide.
		app.drag("html_bars", 0);
		assertEquals(View.VISIBLE, HtmlModeActivity.getTopBar(page).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getBottomBar(page).getVisibility());
		assertEquals(View.GONE, side.getVisibility());
		// A zero-length drag on the back button is a tap, which asks to exit; Cancel must close
		// the dialog and keep the page on top.
		app.drag("html_back", 0);
		AlertDialog dialog = (AlertDialog) AppDriver.dialog();
		assertEquals("Exit the app?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		app.tap("Cancel");
		assertNull(AppDriver.dialog());
		assertEquals(page, app.top());
	}

	@Test
	public void fullScreenShowsTheFloatingBarUntilThePageIsTouched() throws Exception {
		// FullScreen starts the page with the floating bar visible and the bottom bar hidden;
		// touching the web view swaps them and shows the top bar.
		Server.get().data.getJSONObject("HtmlMode").getJSONObject("801").put("FullScreen", true);
		AppDriver app = openWithoutSplash();
		HtmlModeActivity page = (HtmlModeActivity) app.top();
		assertEquals(View.VISIBLE, HtmlModeActivity.getFloatingBar(page).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getBottomBar(page).getVisibility());
		app.drag("web", 0);
		assertEquals(View.GONE, HtmlModeActivity.getFloatingBar(page).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getTopBar(page).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getBottomBar(page).getVisibility());
	}

	@Test
	public void aPageThatTheServerLacksShowsItsMessage() throws Exception {
		// With entry 801 removed, the server has no such page, and the app must show a dialog
		// whose message contains "No such page".
		Server.get().data.getJSONObject("HtmlMode").remove("801");
		AppDriver app = open("Web app");
		until(app, () -> AppDriver.dialog() != null);
		AlertDialog dialog = (AlertDialog) AppDriver.dialog();
		assertNotNull(dialog);
		assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("No such page"));
	}

	@Test
	public void aFileInputOpensTheChooserAndGetsThePickedFile() throws Exception {
		AppDriver app = openWithoutSplash();
		HtmlModeActivity page = (HtmlModeActivity) app.top();
		// The chrome client is set on the WebView during loading, so the test waits for it before
		// using it.
		until(app, () -> shadowOf(page.webView).getWebChromeClient() != null);
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(page.webView).getWebChromeClient();
		Uri[] picked = new Uri[1];
		chrome.openFileChooser(value -> picked[0] = (Uri) value, "image/*", "");
		Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		// The second, one-argument request starts no activity. The result is delivered to the
		// first callback, so picked ends as the content URI, not Uri.EMPTY.
		chrome.openFileChooser(value -> picked[0] = Uri.EMPTY);
		assertNull(shadowOf(page).getNextStartedActivityForResult());
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
		assertEquals(Uri.parse("content://photos/1"), picked[0]);
	}
}
