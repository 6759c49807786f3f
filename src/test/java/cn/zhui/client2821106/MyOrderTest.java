/*
 * Robolectric tests of the logged-in user's orders: the order list and receipt confirmation,
 * paying an unpaid order, logistics with and without the server, upload threads, sending an
 * evaluation, an order with no products and the date shown for older logistic steps. setUp logs in
 * as demo and opens My orders, so every test starts on that list. order reads an order back from
 * the server's Shop data to check what the app changed there.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import server.Server;
import unnamed.OrderItem;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		app = new AppDriver().launch().tap("Log in").type("login_username", "demo").type("login_password", "demo123").tap("login_button")
				.tap("Showcase").tap("Latest").tap("My orders");
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private static JSONObject order(int index) throws Exception {
		return Server.get().data.getJSONObject("Shop").getJSONArray("Orders").getJSONObject(index);
	}

	private static String text(AppDriver app, String id) {
		return String.valueOf(((TextView) app.find(id)).getText());
	}

	@Test
	public void myOrdersListTheOrdersByStateAndConfirmingReceiptRefreshesTheList() throws Exception {
		// The demo user has two orders; the first row found shows Grey trousers at ¥89.00.
		assertEquals(2, ((ListView) app.find("order_list")).getAdapter().getCount());
		assertEquals("Grey trousers", text(app, "order_name"));
		assertEquals("¥89.00", text(app, "order_amount"));
		app.find("Shipped");
		app.find("4 products");
		app.tap("Confirm receipt");
		assertEquals("Did you receive order 1001?", ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
		// The first OK answers the confirm dialog and the second closes the result. The server's
		// first order then has State 6 and a fifth logistics entry, and the refreshed list shows
		// the new status for row 1.
		app.tap("OK").tap("OK");
		assertEquals(6, order(0).getInt("State"));
		assertEquals("Received by the buyer", order(0).getJSONArray("Logistics").getJSONObject(4).getString("Content"));
		assertEquals("Received, waiting for your evaluation", ((OrderItem) ((ListView) app.find("order_list")).getAdapter().getItem(1)).statusText);
	}

	/**
	 * Adds an unpaid order 1003 for demo with one line of item 101, refreshes through the menu,
	 * checks its state text and taps Pay. Both payment tests start from here.
	 */
	private void payAnUnpaidOrder() throws Exception {
		Server.get().data.getJSONObject("Shop").getJSONArray("Orders").put(new JSONObject().put("TID", 1003).put("UserName", "demo").put("Paid", false)
				.put("State", 3).put("Total", 59).put("Lines", new JSONArray().put(new JSONObject().put("ItemID", 101).put("Count", 1))));
		app.menu("Refresh");
		assertEquals("Waiting for payment", text(app, "order_state"));
		app.tap("Pay");
		assertEquals("WeShopPayActivity", app.top().getClass().getSimpleName());
	}

	@Test
	public void aSubmittedOrderListsUnpaidAndItsPayLinkOpensPayWhoseEndOpensTheMessagesWithTheSeller() throws Exception {
		payAnUnpaidOrder();
		app.back().tap("OK").tap("Messages");
		assertTrue(app.top().getIntent().hasExtra("Message"));
		// substring(1) skips the first character of ActionParam, so only "toUID=1" is compared.
		assertEquals("toUID=1", app.top().getIntent().getStringExtra("ActionParam").substring(1));
	}

	@Test
	public void theSecurePayClientsUnpaidAnswerShowsItsMessageWhoseOkClosesPayWithItsResultCode() throws Exception {
		payAnUnpaidOrder();
		// The pay activity is kept so that its result code can be read after OK has closed it and
		// the order list is back.
		Activity pay = app.tap("Alipay client").top();
		assertEquals("The payment was cancelled.", text(app, "message"));
		app.tap("OK").find("order_list");
		assertEquals(60235, shadowOf(pay).getResultCode());
	}

	@Test
	public void logisticsShowTheStepsNewestFirstAndOfferRetryWithoutTheServer() throws Exception {
		app.tap("Logistics");
		assertEquals("Received by the buyer", text(app, "item_content"));
		assertEquals("12-04", text(app, "item_sub_text"));
		assertEquals(4, ((ListView) app.find("logistic_list")).getAdapter().getCount());
		// Going back first lets the second Logistics tap make a new request while the server is
		// stopped, which shows the network error. Retry after a restart loads the steps again.
		app.back().serverStop().tap("Logistics");
		app.find(app.top().getString(R.string.message_network_error));
		app.serverStart().tap("Retry");
		assertEquals("Received by the buyer", text(app, "item_content"));
	}

	/**
	 * Counts live threads whose names start with "pool-", the default naming used by Executors'
	 * thread factory, so the count rises if an upload leaves such threads running.
	 */
	private static int poolThreads() {
		int count = 0;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			count += thread.getName().startsWith("pool-") ? 1 : 0;
		}
		return count;
	}

	@Test
	public void uploadingAPickedPhotoLeavesNoThreadsBehind() throws Exception {
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
		photo.getParentFile().mkdirs();
		// Copies the app's default image to DCIM/photo.png so that it can be picked by that name
		// after Add photos.
		Files.copy(Paths.get("src/main/res/drawable/default_image.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		int pools = poolThreads();
		app.tap("Evaluate").tap("OK").tap("Add photos").tap("photo.png");
		assertEquals(1, Server.get().data.getJSONObject("Shop").getJSONArray("Pics").length());
		// Uses <= rather than ==, since pool threads that existed before the upload may end during
		// it.
		assertTrue(poolThreads() <= pools);
	}

	@Test
	public void anEvaluationWithAnUploadedPhotoFinishesTheOrderAndShowsAmongTheComments() throws Exception {
		File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
		photo.getParentFile().mkdirs();
		Files.copy(Paths.get("src/main/res/drawable/default_image.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Sending with no text must only show a toast.
		app.tap("Evaluate").tap("OK").tap("Send");
		assertEquals("Please write your evaluation first.", ShadowToast.getTextOfLatestToast());
		app.tap("Add photos").tap("photo.png").type("evaluation_text", "Warm and well made");
		// Example: "Warm and well made" has 18 characters, and 18 + 122 = 140, so the counter
		// counts down from 140.
		assertEquals("122 characters left", text(app, "evaluation_count"));
		app.tap("Send");
		assertEquals(7, order(1).getInt("State"));
		// The first comment of shop item 4 must carry the uploaded picture under its server path
		// /pics/1.jpg. The text then shows among the comments of Grey trousers.
		JSONArray comments = Server.get().data.getJSONObject("Shop").getJSONArray("Items").getJSONObject(4).getJSONArray("Comments");
		assertEquals("/pics/1.jpg", comments.getJSONObject(0).getJSONArray("Images").getString(0));
		app.find("Completed");
		app.tap("Grey trousers").tap("Comments").find("Warm and well made");
	}

	@Test
	public void anOrderWithoutProductsTakesAnEmptyRowOfItsOwn() {
		// Empties the first order's products and notifies the adapter, so row 0 must be built with
		// no products. getView must still return a view, and the first order_name then reads White
		// shirt and more.
		ListView list = (ListView) app.find("order_list");
		((OrderItem) list.getAdapter().getItem(0)).products.clear();
		((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
		app.settle();
		assertNotNull(list.getAdapter().getView(0, null, list));
		assertEquals("White shirt and more", text(app, "order_name"));
	}

	@Test
	public void aShipmentStepOfAWeekAgoShowsItsDate() throws Exception {
		// The hour is pinned to 10, so both steps are a whole number of days before the same time
		// of day, whenever the test runs.
		LocalDateTime now = LocalDateTime.now().withHour(10);
		DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
		order(1).put("Logistics", new JSONArray().put(new JSONObject().put("Time", now.minusDays(7).format(format)).put("Content", "Packed"))
				.put(new JSONObject().put("Time", now.minusDays(1).format(format)).put("Content", "Shipped")));
		app.tap("Logistics");
		// Child 1 is the older step, since steps are listed newest first; a step from a week ago
		// shows its date as MM-dd.
		assertEquals(now.minusDays(7).format(DateTimeFormatter.ofPattern("MM-dd")), ((TextView) ((ListView) app.find("logistic_list")).getChildAt(1).findViewById(R.id.item_sub_text)).getText().toString());
	}
}
