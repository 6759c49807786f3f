/*
 * Tests the account screens: logging in by phone code, the user info page's order badges and
 * links, and a seller's personal centre with its refresh and failure cases. Each test resets and
 * starts the server, registers a user and opens Showcase, Latest. Several tests edit the server's
 * JSON data directly before acting, so that the app's next request sees the change.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2821106.view.WeShopUserInfoView;
import server.Server;
import unnamed.ListItem;

@RunWith(RobolectricTestRunner.class)
public class WeShopUserTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
		app = new AppDriver().launch().tap("Register automatically").back().tap("Showcase").tap("Latest");
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private String text(String id) {
		return String.valueOf(((TextView) app.find(id)).getText());
	}

	private static JSONObject newestUser() throws Exception {
		JSONArray users = Server.get().data.getJSONArray("Users");
		return users.getJSONObject(users.length() - 1);
	}

	private static JSONObject order(JSONObject user, int state, int itemId) throws Exception {
		// Builds a one-line order; order(user, 3, 101) gives that user's UserName, State 3 and
		// Lines [{ItemID 101, Count 1}].
		return new JSONObject().put("UserName", user.getString("UserName")).put("State", state)
				.put("Lines", new JSONArray().put(new JSONObject().put("ItemID", itemId).put("Count", 1)));
	}

	@Test
	public void phoneLoginTakesOnlyTheCodeSentToThePhone() throws Exception {
		app.tap("Shop account").tap("Log in by phone").tap("Get code");
		// Asking for a code with no phone number gives the phone_empty toast.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_empty), ShadowToast.getTextOfLatestToast());
		app.type("phone", "13800138000").tap("Get code");
		assertFalse(app.find("send_code").isEnabled());
		String code = Server.get().data.getJSONObject("PhoneCodes").getString("13800138000");
		// Picks a code that differs from the one the server stored: 654321 if the real one is
		// 123456, else 123456.
		app.type("code", code.equals("123456") ? "654321" : "123456").tap("Log in");
		assertEquals("The code is wrong. Please ask for a new one.", ShadowToast.getTextOfLatestToast());
		app.type("code", code).tap("Log in");
		assertEquals("Welcome, " + newestUser().getString("UserName") + ".", ShadowToast.getTextOfLatestToast());
		assertEquals("13800138000", newestUser().getString("Phone"));
		app.back().tap("Shop account");
		assertEquals(newestUser().getString("UserName"), text("user_name"));
	}

	@Test
	public void userInfoCountsTheUsersOrdersAndOpensItsLinks() throws Exception {
		// put returns the same object, so user is the server's own entry, and later changes to it,
		// such as Receivers, are seen by the app.
		JSONObject user = newestUser().put("Phone", "13800138000").put("ShopToken", "token");
		// The last order's UserName is overwritten to demo, so only three orders belong to this
		// user: two in state 3 and one in state 5.
		Server.get().data.getJSONObject("Shop").put("Orders", new JSONArray().put(order(user, 3, 101)).put(order(user, 3, 102))
				.put(order(user, 5, 107)).put(order(user, 6, 108).put("UserName", "demo")));
		app.tap("Shop account");
		assertEquals("13800138000", text("user_phone"));
		WeShopUserInfoView view = (WeShopUserInfoView) app.find("pull_header").getParent();
		// The badges count this user's orders by state: 2 to pay from the two state-3 orders and 1
		// to receive from the state-5 one; the other two badges are hidden.
		assertEquals("2", WeShopUserInfoView.getPayBadge(view).getText());
		assertEquals(View.GONE, WeShopUserInfoView.getShipBadge(view).getVisibility());
		assertEquals("1", WeShopUserInfoView.getReceiveBadge(view).getText());
		assertEquals(View.GONE, WeShopUserInfoView.getCommentBadge(view).getVisibility());
		assertEquals("Toy car", ((TextView) ((ViewGroup) app.find("order_items")).getChildAt(0)).getText());
		app.tap("To pay");
		ListItem filter = (ListItem) app.top().getIntent().getSerializableExtra("ActionItem");
		// The To pay link opens a list whose action item filters on state 3.
		assertEquals("FilterType=3", filter.actionParam);
		app.back().tap("Messages");
		assertEquals(user.getString("UserName"), text("user_name"));
		app.back().tap("Settings");
		assertEquals(OptionListActivity.class, app.top().getClass());
		// Receivers are copied from the first user before Addresses is opened, so the list has an
		// address to show.
		user.put("Receivers", Server.get().data.getJSONArray("Users").getJSONObject(0).getJSONArray("Receivers"));
		app.back().tap("Addresses");
		assertEquals("Demo Wang", text("address_item_address"));
	}

	@Test
	public void personalCentreShowsTheOwnersEntriesAndOpensThem() throws Exception {
		JSONObject toyCar = new JSONObject().put("Title", "Toy car").put("ActionType", 1301).put("SourceID", "107").put("ActionParam", "itemId=107");
		// The seller, the first user, is given a favourite whose action opens item 107, the toy
		// car.
		Server.get().data.getJSONArray("Users").getJSONObject(0).put("Favorites", new JSONArray().put(new JSONObject().put("ItemID", 107)
				.put("Title", "Toy car").put("ImageUrl", "/img/item107.png").put("Actions", new JSONArray().put(toyCar))));
		app.tap("Zhui Shop").tap("Blue shirt").tap("Seller");
		assertEquals("demo", text("user_name"));
		assertEquals("Followers 1", text("follower_count"));
		assertEquals(3, ((ListView) app.find("item_list")).getAdapter().getCount());
		app.tap("item_post");
		assertEquals("Toy car", text("item_title"));
		app.back();
		app.tap("Products");
		assertEquals("Toy car", text("pair_left_name"));
		app.tap("pair_right");
		assertEquals("Blue shirt", text("item_title"));
	}

	@Test
	public void aProductThatLostItsPicturesShowsNoneOnTheRowsOfThePersonalCentreAfterARefresh() throws Exception {
		app.tap("Zhui Shop").tap("Blue shirt").tap("Seller");
		assertNotNull(((ImageView) app.find("item_icon")).getDrawable());
		// Clears the pictures of the first shop item on the server; after Refresh the list has 2
		// rows and its first icon has no drawable.
		Server.get().data.getJSONObject("Shop").getJSONArray("Items").getJSONObject(0).put("Pictures", new JSONArray());
		app.menu("Refresh");
		assertEquals(2, ((ListView) app.find("item_list")).getAdapter().getCount());
		assertNull(((ImageView) app.find("item_icon")).getDrawable());
	}

	@Test
	public void aRefusedProductsPageClosesItsLoadingDialog() throws Exception {
		app.tap("Zhui Shop").tap("Blue shirt").tap("Seller");
		// Emptying Users makes the products request fail; the loading dialog must still be closed.
		Server.get().data.put("Users", new JSONArray());
		app.tap("Products");
		assertNull(AppDriver.dialog());
	}
}
