/*
 * Checks the shopping cart against the local server. Each test registers a user and opens the
 * "Blue shirt" page, adds lines, then reads the cart's views, whose totals come from the server's
 * answer.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;

import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		app = new AppDriver().launch().tap("Register automatically").back().tap("Showcase").tap("Latest").tap("Zhui Shop").tap("Blue shirt");
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private String text(String id) {
		return String.valueOf(((TextView) app.find(id)).getText());
	}

	@Test
	public void cartListsTheAddedLinesWithTheServersTotals() {
		// XL is picked, the quantity is set to 2, and then sizes are switched to M and back. The
		// added line must still be XL × 2.
		app.tap("XL");
		((NumberPicker) app.find("quantity")).setValue(2);
		app.tap("M").tap("XL").tap("Add to cart").tap("OK").tap("cart");
		assertEquals("Blue shirt", text("item_text"));
		assertEquals("XL × 2", text("item_sub_text"));
		assertEquals("138.00", text("item_label"));
		// The total counts only checked lines: 0.00 until item_check is tapped, then 138.00.
		assertEquals("0.00", text("cart_total"));
		app.tap("item_check");
		assertEquals("138.00", text("cart_total"));
		app.back();
		// Back on the item page, the count is 2, the quantity added, not the number of lines.
		assertEquals("2", text("cart_count"));
	}

	@Test
	public void emptyCartShowsTheServersAnswer() {
		app.tap("cart");
		assertEquals("Your cart is empty.", text("cart_empty"));
	}
}
