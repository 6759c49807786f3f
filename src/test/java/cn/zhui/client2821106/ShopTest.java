/*
 * Drives the shop screens through AppDriver against the local Server and checks both the views and
 * the server's JSON data. Before each test the server data is reset and started, a user registers
 * automatically, and the shop is opened from Showcase, Latest. The server is stopped after each
 * test. Small helpers read a TextView's text by id, count the product list's adapter rows, and
 * read arrays out of the server's data, where the newest user is the last entry of Users.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		app = new AppDriver().launch().tap("Register automatically").back().tap("Showcase").tap("Latest").tap("Zhui Shop");
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private static String text(AppDriver app, String id) {
		return String.valueOf(((TextView) app.find(id)).getText());
	}

	private int rows() {
		return ((ListView) app.find("item_list")).getAdapter().getCount();
	}

	private JSONArray shop(String key) throws Exception {
		return Server.get().data.getJSONObject("Shop").getJSONArray(key);
	}

	private static JSONObject newestUser() throws Exception {
		JSONArray users = Server.get().data.getJSONArray("Users");
		// The tests take this last entry as the user that setUp registered.
		return users.getJSONObject(users.length() - 1);
	}

	/** The live threads that run the class, or whose name starts with it. */
	private static int threads(String name) {
		int count = 0;
		for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			boolean match = thread.getKey().getName().startsWith(name);
			for (StackTraceElement frame : thread.getValue()) {
				// A thread also matches when any of its frames runs exactly that class, so a
				// slideshow thread counts whatever its name; |= keeps a match once found, and each
				// thread counts at most once.
				match |= frame.getClassName().equals(name);
			}
			count += match ? 1 : 0;
		}
		return count;
	}

	@Test
	public void leavingAProductEndsItsSlideshowAndLeavesNoThreadsBehind() {
		// Baselines are taken first so that threads left by the runner or by earlier tests don't
		// skew the counts.
		int slideshows = threads("unnamed.AutoScrollRunnable");
		int pools = threads("pool-");
		// Opening and leaving the product twice makes a leak show as growth over the baseline.
		app.tap("Blue shirt").back().tap("Blue shirt").back();
		assertEquals(slideshows, threads("unnamed.AutoScrollRunnable"));
		assertTrue(threads("pool-") <= pools);
	}

	@Test
	public void shopHomeShowsCategoriesAndPagesOfProducts() {
		assertEquals("Zhui Shop", text(app, "shop_name"));
		assertEquals(10, rows());
		app.tap("Categories").tap("Books");
		assertEquals(10, rows());
		assertEquals("Book 1", text(app, "leftTitle"));
		// One more book arrives after More, making 11, and the test expects the more_items footer
		// to be hidden once that page is in.
		app.tap("More");
		assertEquals(11, rows());
		assertEquals(android.view.View.GONE, app.top().findViewById(R.id.more_items).getVisibility());
		app.tap("Categories").tap("Shirts");
		assertEquals(2, rows());
	}

	@Test
	public void searchShowsMatchesOrTheServersMessage() {
		app.tap("search_box").type("search_box", "book 2").enter("search_box");
		assertEquals("Book 2", text(app, "leftTitle"));
		assertEquals(3, rows());
		app.tap("search_box").type("search_box", "xyz").enter("search_box");
		assertEquals("No product matches \"xyz\".", text(app, "message"));
	}

	@Test
	public void detailPricesTheChosenOptionAndCount() {
		app.tap("Blue shirt");
		assertEquals("Blue shirt", text(app, "item_title"));
		assertEquals("¥59.00", text(app, "item_price"));
		app.tap("XL");
		assertEquals("¥69.00", text(app, "item_price"));
		((NumberPicker) app.find("quantity")).setValue(3);
		app.tap("M");
		// The price is the option's price times the count: 3 × 59.00 for M gives 177.00, while XL
		// alone gave 69.00.
		assertEquals("¥177.00", text(app, "item_price"));
		app.tap("Comments");
		assertEquals(2, ((ListView) app.find("comment_list")).getAdapter().getCount());
		assertEquals("The colour is as shown.", text(app, "comment_text"));
	}

	@Test
	public void favouriteMarksTheItemForTheUserAndUnfavouriteRemovesIt() throws Exception {
		app.tap("Blue shirt").tap("favorite_icon");
		assertEquals("1", text(app, "favorite_count"));
		JSONObject user = newestUser();
		assertEquals("Blue shirt", user.getJSONArray("Favorites").getJSONObject(0).getString("Title"));
		app.tap("favorite_icon");
		assertEquals("0", text(app, "favorite_count"));
		// user was read before the second tap; the check still holds because Favorites is read
		// again from that same object.
		assertEquals(0, user.getJSONArray("Favorites").length());
	}

	@Test
	public void postedCommentShowsAndEmptyCommentGetsTheFormsMessage() throws Exception {
		app.tap("Blue shirt").tap("Comments").tap("Send");
		assertEquals("Please write your comment first.", text(app, "message"));
		app.tap("OK").type("comment_edit", "Great shirt").tap("Send");
		assertEquals("Great shirt", text(app, "comment_text"));
		assertEquals(3, ((ListView) app.find("comment_list")).getAdapter().getCount());
		app.tap("Delete");
		assertEquals(2, ((ListView) app.find("comment_list")).getAdapter().getCount());
	}

	@Test
	public void addToCartPutsTheOptionAndCountInTheServersCart() throws Exception {
		app.tap("Blue shirt").tap("XL");
		((NumberPicker) app.find("quantity")).setValue(2);
		// Switching to M and back keeps the chosen count of 2, and the last option tapped is the
		// one sent.
		app.tap("M").tap("XL").tap("Add to cart");
		assertEquals("Added to your cart.", text(app, "message"));
		JSONObject line = shop("Cart").getJSONObject(0);
		assertEquals(newestUser().getString("UserName"), line.getString("UserName"));
		// 101 is the blue shirt's item ID in the server data.
		assertEquals(101, line.getInt("ItemID"));
		assertEquals("XL", line.getString("OptionName"));
		assertEquals(2, line.getInt("Count"));
	}

	@Test
	public void aTouchOnTheListOrTheHeaderFoldsTheEmptySearchBox() {
		// A drag of 0 acts as a plain touch, first on the list and then on the header.
		app.drag("item_list", 0).drag("shop_header", 0);
		assertFalse(app.find("search_box").isFocusable());
	}
}
