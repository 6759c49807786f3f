/*
 * Drives the product, post and person detail screens through AppDriver against the local Server,
 * whose JSON data a test may edit before the tap that loads a page. setUp resets and starts the
 * server, launches the app, registers automatically and dismisses the resulting dialog, so every
 * test starts on the home screen with a newly created user. tearDown stops the server. Tests then
 * check view texts, the top activity class or the server's stored orders after an action. Some
 * tests stop the server between steps to check that the error dialog's Retry and Close buttons
 * recover.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
public class DetailPageTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		// The server is reset before it starts because several tests below change its data, and
		// each test must start from the same content.
		Server.reset();
		Server.start(AppDriver.baseUrl());
		// Registering shows a dialog with the new credentials (HomeTest reads it); back dismisses
		// it and leaves the home screen on top.
		app = new AppDriver().launch().tap("Register automatically").back();
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	/**
	 * Looks up a view by its id name through AppDriver.find and reads its text; String.valueOf
	 * turns a null text into "null" instead of throwing.
	 */
	private String text(String id) {
		return String.valueOf(((TextView) app.find(id)).getText());
	}

	private String title() {
		return text("title_text");
	}

	@Test
	public void productPageShowsTheProductAndOpensItsActionsAndItems() {
		app.tap("Tea set");
		assertEquals("Celadon tea set", text("title"));
		assertEquals("¥128", text("price"));
		app.tap("picture");
		assertEquals(AlbumActivity.class, app.top().getClass());
		app.back().tap("Get a ¥20 coupon");
		assertEquals("Coupon ¥20", title());
		app.back().tap("About the seller");
		assertEquals("Tea seller", text("subtitle"));
		// Tea cup is reached from inside the tea set page, so these checks apply to a second
		// product opened from a product page.
		app.back().tap("Tea cup");
		assertEquals("Celadon tea cup", text("title"));
		// isShown is false when the view or any of its ancestors is not visible, so this covers a
		// hidden parent as well.
		assertFalse(app.top().findViewById(R.id.link_layout).isShown());
		assertFalse(app.top().findViewById(R.id.coupon_button).isShown());
	}

	@Test
	public void buyNowConfirmsTheProductWhoseSubmitMakesAnUnpaidOrderAndOpensPay() throws Exception {
		// The last user is the one setUp just registered, and it has no receivers; copying the
		// first user's Receivers array onto it gives the order screen an address to show.
		JSONArray users = Server.get().data.getJSONArray("Users");
		users.getJSONObject(users.length() - 1).put("Receivers", users.getJSONObject(0).getJSONArray("Receivers"));
		app.tap("Tea set").tap("Buy now");
		assertEquals("Four cups × 1", text("item_sub_text"));
		assertEquals("Shanghai Shanghai Huangpu 1 Bund Road", text("receiver_address"));
		// One tea set at ¥128 gives 128.00, formatted with two decimals, unlike the ¥128 shown on
		// the product page.
		assertEquals("128.00", text("order_total"));
		app.tap("Terms of sale");
		assertEquals("Terms of sale", title());
		app.back().tap("Submit order");
		assertEquals(WeShopPayActivity.class, app.top().getClass());
		// The submitted order is the last entry of Shop.Orders; its first line must hold ItemID
		// 109, and Paid stays false until payment.
		JSONArray orders = Server.get().data.getJSONObject("Shop").getJSONArray("Orders");
		assertEquals(109, orders.getJSONObject(orders.length() - 1).getJSONArray("Lines").getJSONObject(0).getInt("ItemID"));
		assertFalse(orders.getJSONObject(orders.length() - 1).getBoolean("Paid"));
	}

	@Test
	public void buyNowWithoutAReceiverAsksForOneAndOrdersNothing() throws Exception {
		// The order count is taken before submitting, so an equal count afterwards shows that no
		// order was added.
		int orders = Server.get().data.getJSONObject("Shop").getJSONArray("Orders").length();
		app.tap("Tea set").tap("Buy now").tap("Submit order");
		assertEquals("请填写收货地址！", ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
		assertEquals(orders, Server.get().data.getJSONObject("Shop").getJSONArray("Orders").length());
	}

	@Test
	public void disabledCouponButtonShowsButOpensNothing() throws Exception {
		// Disables the button of Details entry 901 before the page loads; the tap below must leave
		// the title unchanged, and the button gets no click listener.
		Server.get().data.getJSONObject("Details").getJSONObject("901").getJSONObject("UIData").getJSONObject("Info")
				.getJSONObject("Button").put("Disabled", true);
		app.tap("Tea set").tap("Get a ¥20 coupon");
		assertEquals("Tea set", title());
		assertFalse(app.top().findViewById(R.id.coupon_button).hasOnClickListeners());
	}

	@Test
	public void postPageShowsItsTextAndLoadsMoreReplies() {
		app.tap("Tea set").tap("Spring tea");
		// startsWith is used because html_text holds the whole post body.
		assertTrue(text("html_text").startsWith("Spring tea has come in"));
		app.find("Chen (10:01): Ordered two.");
		// The first page of replies holds Chen's reply; Load more appends Liu's, bringing the
		// adapter to 7 rows.
		app.tap("Load more");
		app.find("Liu (11:00): Lovely smell.");
		assertEquals(7, ((android.widget.ListView) app.find("reply_list")).getAdapter().getCount());
	}

	@Test
	public void removedPostOffersTheServerActions() {
		app.tap("Tea set").tap("Old post");
		app.find("This post was removed by its author.");
		app.tap("See the author");
		assertEquals("Lin", text("name"));
	}

	@Test
	public void personPageCountsTheirPostsAndOpensButtonsAndItems() throws Exception {
		// Adds Liu to the Followers of entry 903 before the person page loads; the three counts
		// below are read from that page.
		Server.get().data.getJSONObject("Details").getJSONObject("903").getJSONArray("Followers").put("Liu");
		app.tap("Tea set").tap("About the seller");
		assertEquals("2", text("first_count"));
		assertEquals("4", text("second_count"));
		assertEquals("2", text("third_count"));
		app.tap("Follow");
		assertEquals("Follow Lin", title());
		app.back().tap("Posts");
		assertEquals("Posts of Lin", title());
		app.back().tap("Spring tea");
		assertTrue(text("html_text").startsWith("Spring tea has come in"));
	}

	@Test
	public void inactiveSecondaryButtonIsDisabled() throws Exception {
		// Deactivating SecondaryButton and removing PrimaryButton entirely must give a disabled
		// secondary button and a primary one that is GONE, not merely invisible.
		JSONObject person = Server.get().data.getJSONObject("Details").getJSONObject("903");
		person.getJSONObject("SecondaryButton").put("Active", false);
		person.remove("PrimaryButton");
		app.tap("Tea set").tap("About the seller");
		assertFalse(app.top().findViewById(R.id.secondary_button).isEnabled());
		assertEquals(View.GONE, app.top().findViewById(R.id.primary_button).getVisibility());
	}

	@Test
	public void withTheServerStoppedRetryLoadsThePage() throws Exception {
		// Stopping the server after the product page has loaded makes the next request fail and
		// show a Notice dialog; restarting it and tapping Retry repeats that request. The same is
		// then done for the person page.
		app.tap("Tea set").serverStop().tap("action");
		app.find("Notice");
		app.serverStart().tap("Retry");
		assertEquals("¥128", text("price"));
		app.serverStop().tap("Lin");
		app.find("Notice");
		app.serverStart().tap("Retry");
		assertEquals("Lin", text("name"));
	}

	@Test
	public void closeOnTheErrorLeavesThePage() {
		// After Close on the failed post's error, main is expected on top rather than the product
		// page that was open before.
		app.tap("Tea set").serverStop().tap("Spring tea");
		app.find("Notice");
		app.tap("Close");
		assertEquals(main.class, app.top().getClass());
	}

	@Test
	public void productWithoutPicturesShowsItsPage() throws Exception {
		// With no Pictures entry, the product page must still load and show its title.
		Server.get().data.getJSONObject("Details").getJSONObject("901").getJSONObject("UIData").getJSONObject("Info").remove("Pictures");
		app.tap("Tea set");
		assertEquals("Celadon tea set", text("title"));
	}
}
