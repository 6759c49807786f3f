/*
 * Robolectric tests of checking out the cart, submitting an order and the payment screens that
 * follow. setUp registers a new user, adds Blue shirt to the cart, opens the cart and ticks the
 * item, so each test starts with one checked item. submitToAReceiver gives that user a receiver,
 * checks the order form and submits it. Assertions read the server's Shop arrays to see what the
 * app changed there.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
public class OrderTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		app = new AppDriver().launch().tap("Register automatically").back().tap("Showcase").tap("Latest").tap("Zhui Shop").tap("Blue shirt")
				.tap("Add to cart").tap("OK").tap("cart").tap("item_check");
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private String text(String id) {
		return String.valueOf(((TextView) app.find(id)).getText());
	}

	/**
	 * The user registered in setUp is taken as the last entry of Users.
	 */
	private static JSONObject newestUser() throws Exception {
		JSONArray users = Server.get().data.getJSONArray("Users");
		return users.getJSONObject(users.length() - 1);
	}

	private static JSONArray shop(String key) throws Exception {
		return Server.get().data.getJSONObject("Shop").getJSONArray(key);
	}

	private void submitToAReceiver() throws Exception {
		// The receiver is added on the server before Check out, so the order form can list it with
		// its name and mobile number, and a total of 59.00.
		newestUser().put("Receivers", new JSONArray().put(new JSONObject().put("ID", 7).put("ReceiverName", "Li").put("MobileNumber", "139").put("PhoneNumber", "").put("Address", "2 River St")));
		app.tap("Check out");
		assertEquals("Receiver: Li  139", text("receiver_name"));
		assertEquals("59.00", text("order_total"));
		app.tap("Submit order");
	}

	@Test
	public void submittedOrderLeavesTheCartAndOpensPay() throws Exception {
		submitToAReceiver();
		assertTrue(app.top() instanceof WeShopPayActivity);
		JSONObject order = shop("Orders").getJSONObject(shop("Orders").length() - 1);
		assertEquals(59.0, order.getDouble("Total"), 0);
		assertEquals(0, shop("Cart").length());
		app.find("Alipay client");
	}

	@Test
	public void withoutAReceiverTheOrderCartAsksForOne() throws Exception {
		int orders = shop("Orders").length();
		// With no receiver, the submit must show its message and add no order on the server.
		app.tap("Check out").tap("Submit order");
		assertEquals("请填写收货地址！", text("message"));
		assertEquals(orders, shop("Orders").length());
	}

	@Test
	public void payMethodsLeaveTheOrderUnpaidAndSaySo() throws Exception {
		submitToAReceiver();
		// Going back from the web payment asks whether paying is finished. Answering Paid while
		// the order is unpaid says so and leaves Paid false on the server.
		app.tap("Alipay web").back();
		assertEquals("Have you finished paying?", text("message"));
		app.tap("Paid");
		assertEquals("The order is not paid yet.", text("message"));
		assertFalse(shop("Orders").getJSONObject(shop("Orders").length() - 1).getBoolean("Paid"));
	}

	@Test
	public void leavingThePaymentShowsTheUnpaidOrderAndItsWaysOn() throws Exception {
		submitToAReceiver();
		app.back().tap("OK");
		assertEquals("The order is not paid yet.", text("finish_state"));
		app.tap("Home");
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void leavingTheEndScreenGivesResultOneToTheScreensBelow() throws Exception {
		submitToAReceiver();
		// end is the screen shown after leaving the payment. Going back from it returns to the
		// order form, and its result code must be 1.
		Activity end = app.back().tap("OK").top();
		app.back().find("order_total");
		assertEquals(1, shadowOf(end).getResultCode());
	}
}
