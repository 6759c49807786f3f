/*
 * Robolectric tests of the module page opened from the home item "Showcase". They cover its
 * layouts, tiles that open an action or several tabs, search, reloading after the server data
 * changes, the Retry shown when the server is stopped, the gallery that moves by itself, and a
 * phone link with no app to handle it. setUp resets and starts the server and registers a user
 * before every test. shows asserts that each given label or id can be found on the current screen.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Gallery;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {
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

	/**
	 * Passes only if every text given is found; it checks presence and not order or count.
	 */
	private void shows(String... texts) {
		for (String text : texts) {
			assertNotNull(app.find(text));
		}
	}

	@Test
	public void homeItemOpensModulePageInItsLayouts() {
		app.tap("Showcase");
		shows("Search", "Spring sale", "Phones", "Cameras");
		app.tap("Latest");
		shows("Store opens downtown", "Our second shop opens on Monday");
		app.tap("Featured");
		shows("Deal of the day", "Clearance");
		app.tap("Headlines");
		shows("roller", "Photo of the week");
	}

	@Test
	public void tileOpensItsActionAndSeveralEntriesOpenAsTabs() {
		app.tap("Showcase").tap("Top stories");
		assertEquals("Headlines", ((android.widget.TextView) app.find("title_text")).getText().toString());
		shows("roller");
		app.back().tap("Books");
		shows("Novels", "Comics");
		assertTrue(((ViewGroup) app.find("tabs")).getChildAt(1).isSelected());
	}

	@Test
	public void searchOpensResultsOfTheTypedWords() {
		app.tap("Showcase").type("search_text", "phone").tap("Search");
		assertEquals("Search: phone", ((android.widget.TextView) app.find("title_text")).getText().toString());
		shows("Phones", "Phone prices cut");
	}

	@Test
	public void refreshReloadsAndAStoppedServerShowsRetry() throws Exception {
		app.tap("Showcase");
		// Module 2 of module page 1 is the grid. A tile added to its Items shows only after the
		// refresh action loads the page again.
		JSONObject grid = Server.get().data.getJSONObject("Modules").getJSONObject("1").getJSONArray("Modules").getJSONObject(2);
		grid.getJSONArray("Items").put(new JSONObject().put("Title", "Tablets").put("ImageUrl", "/img/tablets.png"));
		app.tap("action");
		shows("Tablets");
		// With the server stopped, refresh shows Retry and Close. After a restart, Retry must
		// bring back both the new tile and an old one.
		app.serverStop().tap("action");
		shows("Retry", "Close");
		app.serverStart().tap("Retry");
		shows("Tablets", "Phones");
	}

	@Test
	public void galleryScrollsByItself() throws Exception {
		app.tap("Showcase");
		Gallery gallery = (Gallery) app.find("gallery");
		assertEquals(0, gallery.getSelectedItemPosition());
		// Waits 6.5 seconds of real time, then settle runs the work that became due, so the
		// selected position must have moved past 0.
		Thread.sleep(6500);
		app.settle();
		assertTrue(gallery.getSelectedItemPosition() > 0);
	}

	@Test
	public void aPhoneLinkWithoutAnAppForItLeavesThePage() throws Exception {
		Server.get().data.getJSONObject("Modules").getJSONObject("1").put("Html", "<p><a href=\"tel:021-5550101\">Call us</a></p>");
		app.tap("Showcase");
		// checkActivities(true) makes Robolectric throw when no activity can handle an intent, so
		// the tel: link has nothing to open; the page must still be titled Showcase.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		app.link("Call us");
		assertEquals("Showcase", ((android.widget.TextView) app.find("title_text")).getText().toString());
	}
}
