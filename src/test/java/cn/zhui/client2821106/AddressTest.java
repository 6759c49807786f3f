/*
 * Drives the receiver-address screens through AppDriver against the local test server, and checks
 * both the shown views and the server's stored data. Each test resets the server, registers a new
 * user and walks to the address list. The helpers read that user's "Receivers" array and the text
 * of views found by id name. Some tests write into the server's data before acting, because the
 * app reads it on its next request.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		// Reset comes before start because tests change Server.get().data in place, and the next
		// test must begin from the seeded state.
		Server.reset();
		Server.start(AppDriver.baseUrl());
		// Every test therefore begins on the address list, logged in as a freshly registered user.
		app = new AppDriver().launch().tap("Register automatically").back().tap("Showcase").tap("Latest").tap("My addresses");
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	/** The new user's addresses on the server. */
	private static JSONArray receivers() throws Exception {
		// Takes the last entry of "Users", which the tests treat as the user that setUp
		// registered. The returned array is the live one held in the server data, so puts on it
		// change what the server answers.
		JSONArray users = Server.get().data.getJSONArray("Users");
		return users.getJSONObject(users.length() - 1).optJSONArray("Receivers");
	}

	/**
	 * The picker is walked province, city, district. The other fields are filled by id name, and
	 * an empty postCode exercises the form's check.
	 */
	private void fill(String postCode) {
		app.tap("Add address").tap("Province").tap("Zhejiang").tap("Hangzhou").tap("Xihu")
				.type("address_street", "1 Lake Road").type("address_name", "Li Lei").type("address_mobile", "13800000000")
				.type("address_post_code", postCode).tap("Save");
	}

	/**
	 * find throws an AssertionError with a dump of the screen when no shown view has this text or
	 * id name.
	 */
	private String text(String id) {
		return ((TextView) app.find(id)).getText().toString();
	}

	@Test
	public void anAddressWithItsChosenCityIsStoredAndListed() throws Exception {
		fill("310000");
		assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road", text("address_item_zip_code"));
		assertEquals("Li Lei", text("address_item_address"));
		assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road", receivers().getJSONObject(0).getString("FullAddress"));
		// The server stores the district as a number, not as the picked name.
		assertEquals(110101, receivers().getJSONObject(0).getInt("District"));
	}

	@Test
	public void aFieldLeftEmptyGivesItsMessageAndSavesNothing() throws Exception {
		fill("");
		assertEquals("Please enter the post code", ShadowToast.getTextOfLatestToast());
		// The picked district still shows, so the form stays open with its values after the
		// refusal.
		assertEquals("Xihu", text("address_district"));
		assertEquals(0, receivers().length());
	}

	@Test
	public void theDetailShowsAnAddressModifyChangesItAndSetAsDefaultMarksIt() throws Exception {
		fill("310000");
		app.tap("Edit");
		assertEquals("Li Lei", text("address_name"));
		assertEquals("Xihu", text("address_district"));
		// After Save the detail shows the new street, and the server's FullAddress is rebuilt from
		// the unchanged region plus that street.
		app.tap("Modify").type("address_street", "2 Hill Road").tap("Save");
		assertEquals("2 Hill Road", text("address_street"));
		assertEquals("Zhejiang Hangzhou Xihu 2 Hill Road", receivers().getJSONObject(0).getString("FullAddress"));
		app.tap("Set as default");
		assertEquals("Zhejiang Hangzhou Xihu 2 Hill Road", text("address_item_zip_code"));
		assertTrue(app.find("address_item_default").isShown());
		assertTrue(receivers().getJSONObject(0).getBoolean("IsDefault"));
	}

	@Test
	public void theCityPickersParentRowsStepBackToTheirLevel() throws Exception {
		// The second "Hangzhou" tap and the "Zhejiang" tap hit the parent rows the picker shows,
		// stepping back to the city level and then the province level. Only the final Jiangsu path
		// may reach the form.
		app.tap("Add address").tap("Province").tap("Zhejiang").tap("Hangzhou").tap("Hangzhou").tap("Ningbo").tap("Zhejiang");
		app.tap("Jiangsu").tap("Nanjing").tap("Gulou");
		assertEquals("Jiangsu", text("address_province"));
		assertEquals("Nanjing", text("address_city"));
		assertEquals("Gulou", text("address_district"));
	}

	@Test
	public void anAddressChosenInTheOrderCartBecomesTheOrdersReceiver() throws Exception {
		// Two receivers are seeded straight into the server. Only ID 2 is marked default, so
		// checkout must preselect Wang rather than the first entry.
		receivers().put(new JSONObject().put("ID", 1).put("ReceiverName", "Li Lei").put("MobileNumber", "138").put("Address", "1 Lake Road")
				.put("FullAddress", "Zhejiang Hangzhou Xihu 1 Lake Road")).put(new JSONObject().put("ID", 2).put("ReceiverName", "Wang")
				.put("MobileNumber", "137").put("FullAddress", "Jiangsu Nanjing Gulou 5 Bell St").put("IsDefault", true));
		app.back().tap("Zhui Shop").tap("Blue shirt").tap("Add to cart").tap("OK").tap("cart").tap("item_check").tap("Check out");
		// The expected text has two spaces between the name and the mobile number.
		assertEquals("Receiver: Wang  137", text("receiver_name"));
		// find returns the first shown match in view order, so this picks the first row, Li Lei.
		app.tap("receiver_name").tap("address_item_realname");
		assertEquals("Receiver: Li Lei  138", text("receiver_name"));
		assertEquals("Zhejiang Hangzhou Xihu 1 Lake Road", text("receiver_address"));
		app.tap("Submit order");
		JSONArray orders = Server.get().data.getJSONObject("Shop").getJSONArray("Orders");
		// The submitted order carries receiver ID 1, the one picked, not the default ID 2.
		assertEquals(1, orders.getJSONObject(orders.length() - 1).getJSONObject("Receiver").getInt("ID"));
	}

	private static String dialogMessage() {
		// AppDriver.dialog() is null when no dialog is showing, and this line then throws.
		return ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void aProvinceWithoutCitiesSaysSo() throws Exception {
		// Adds Shanghai to the server's city table before the picker loads it, so that choosing it
		// finds no cities below.
		Server.get().data.getJSONObject("Addresses").getJSONArray("Cities").put(new JSONObject().put("ID", 13).put("Name", "Shanghai").put("Parent", 1));
		app.tap("Add address").tap("Province").tap("Shanghai");
		assertEquals(app.top().getString(R.string.city_missing), dialogMessage());
	}

	@Test
	public void aRefusedReloadOfTheAddressesShowsTheServersMessage() throws Exception {
		JSONArray users = Server.get().data.getJSONArray("Users");
		users.getJSONObject(users.length() - 1).put("LoginStr", "ended");
		// The reload is started by calling the static refreshList on the list's parent view.
		// settle() then waits until no app thread is inside the HTTP client, so the refusal has
		// arrived.
		WeShopReceiverAddressMgtView.refreshList((WeShopReceiverAddressMgtView) app.find("address_list").getParent());
		app.settle();
		assertEquals("Please log in first", dialogMessage());
	}
}
