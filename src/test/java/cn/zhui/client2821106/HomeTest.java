/*
 * Covers start-up and the home screen: automatic registration, the stored login, failed loads with
 * Retry, opening home items and the exit prompt. Each test resets and starts the Server and
 * launches the app through AppDriver. Most tests register automatically and then dismiss the
 * credentials dialog to reach the home list. Dialog texts are compared against the app's string
 * resources or the user data the server holds. One test opens every home and showcase item through
 * ActionNavigator and checks that each opens a new screen.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

import server.Server;
import unnamed.ActionNavigator;
import unnamed.InnerItem;
import unnamed.JsonNode;
import unnamed.ListItem;
import unnamed.ListItemLayout;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Before
	public void startServer() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
	}

	@After
	public void stopServer() {
		Server.stop();
	}

	private static String message(AlertDialog dialog) {
		// Reads the standard message view of an AlertDialog, the place where the app's notices and
		// credentials appear.
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void newUserRegistersAutomaticallyAndSeesTheHome() throws Exception {
		AppDriver app = new AppDriver().launch();
		// Before registering, the splash view is on screen.
		assertEquals(android.view.View.VISIBLE, app.find("splash").getVisibility());
		app.tap("Register automatically");
		// The credentials dialog must show the name and password of the user the server just added
		// as the last entry of Users; the shown text is the assertion message, so a failure prints
		// it.
		String shown = message((AlertDialog) AppDriver.dialog());
		JSONArray users = Server.get().data.getJSONArray("Users");
		String name = users.getJSONObject(users.length() - 1).getString("UserName");
		String password = users.getJSONObject(users.length() - 1).getString("PassWord");
		assertTrue(shown, shown.contains(name) && shown.contains(password));
		// The same password is kept in the "login" shared preferences under the key "password",
		// which lets a later start skip registration.
		assertEquals(password, RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).getString("password", ""));
		app.back();
		ListView list = (ListView) app.find("list");
		int groups = Server.get().data.getJSONObject("Home").getJSONArray("Groups").length();
		// The home list holds one row per home group plus a More row at the end: with 3 groups, 4
		// rows and More at position 3. Row 1 is Shop.
		assertEquals(groups + 1, list.getAdapter().getCount());
		assertEquals("Shop", ((ListItem) list.getAdapter().getItem(1)).title);
		assertEquals(groups, list.getPositionForView(app.find("More")));
	}

	@Test
	public void aSecondStartGoesStraightToTheHome() {
		AppDriver app = new AppDriver().launch().tap("Register automatically").back();
		// restart relaunches the app with the stored login, so no dialog appears and the home
		// content shows at once.
		app.restart();
		assertNull(AppDriver.dialog());
		app.find("News");
	}

	@Test
	public void aFailedLoadOffersRetry() throws Exception {
		AppDriver app = new AppDriver().launch().tap("Register automatically").back();
		// With the server stopped, the home load after restart fails with the network error
		// message, and Retry recovers once the server runs again.
		app.serverStop().restart();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_network_error), message((AlertDialog) AppDriver.dialog()));
		app.serverStart().tap("Retry");
		app.find("Messages");
	}

	@Test
	public void aFailedAutomaticRegistrationSaysSoAndAsksAgain() throws Exception {
		// Registration fails while the server is stopped; OK closes the error, and a second
		// attempt succeeds once the server is back.
		AppDriver app = new AppDriver().launch().serverStop().tap("Register automatically");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_network_error), message((AlertDialog) AppDriver.dialog()));
		app.tap("OK").serverStart().tap("Register automatically").back();
		app.find("News");
	}

	@Test
	public void anUnknownLoginIsRefusedTheHome() {
		// Stores a login string that the server does not know before launch; the app must answer
		// with a dialog whose positive button is Retry, not with the home.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "forged").commit();
		AppDriver app = new AppDriver().launch();
		assertEquals("Retry", ((AlertDialog) AppDriver.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void aTappedItemOpensWithItsExtras() {
		// The News item opens a BaseActivity whose intent carries the item's SourceID and
		// ActionParam as extras, and the screen's title reads Headlines.
		AppDriver app = new AppDriver().launch().tap("Register automatically").back().tap("News");
		assertTrue(app.top() instanceof BaseActivity);
		assertEquals("1", app.top().getIntent().getStringExtra("SourceID"));
		assertEquals("id=4", app.top().getIntent().getStringExtra("ActionParam"));
		assertEquals("Headlines", ((TextView) app.find("title_text")).getText().toString());
	}

	@Test
	public void eachItemOfTheHomeAndTheShowcaseOpensAScreenThatShowsContent() throws Exception {
		AppDriver app = new AppDriver().launch().tap("Register automatically").back();
		// Gathers the items of every home group and of showcase modules 1 and 2 under Modules
		// entry "1".
		JSONArray items = new JSONArray();
		for (JSONArray parents : new JSONArray[] {Server.get().data.getJSONObject("Home").getJSONArray("Groups"),
				Server.get().data.getJSONObject("Modules").getJSONObject("1").getJSONArray("Modules").getJSONObject(1).getJSONArray("Items"),
				Server.get().data.getJSONObject("Modules").getJSONObject("1").getJSONArray("Modules").getJSONObject(2).getJSONArray("Items")}) {
			for (int i = 0; i < parents.length(); i++) {
				for (int j = 0; j < parents.getJSONObject(i).getJSONArray("Items").length(); j++) {
					JSONObject item = parents.getJSONObject(i).getJSONArray("Items").getJSONObject(j);
					if (item.getInt("ActionType") != 801) { // the Cordova page's splash and load outlive a quick close: HtmlModeTest opens it
						items.put(item);
					}
				}
			}
		}
		for (int i = 0; i < items.length(); i++) {
			Activity home = app.top();
			// Each item is opened directly from the current top activity, with null as the third
			// argument, instead of by tapping its row.
			ActionNavigator.open(home, new ListItem(new JsonNode(items.getJSONObject(i))), null);
			app.settle();
			String item = items.getJSONObject(i).getString("Title");
			// A different activity must come on top; the item's title is the assertion message, so
			// a failure names the item.
			assertNotSame(item, home, app.top());
			View body = app.top().findViewById(R.id.body);
			// The assertion fails only when a body view exists and its first child is a
			// ListItemLayout; a screen with no body passes.
			assertFalse(item, body != null && ((ViewGroup) body).getChildAt(0) instanceof ListItemLayout);
			// Each opened screen is finished and settled so that the home is on top again before
			// the next item opens.
			app.top().finish();
			app.settle();
		}
	}

	@Test
	public void aGroupOfItemsOpensAsTabs() {
		AppDriver app = new AppDriver().launch().tap("Register automatically").back().tap("Shop");
		// Shop's intent carries an InnerItem whose group holds 2 items, shown as tabs; tapping the
		// Offers tab shows Featured.
		InnerItem inner = (InnerItem) app.top().getIntent().getSerializableExtra("InnerItem");
		assertNotNull(inner);
		assertEquals(2, inner.group.items.size());
		app.tap("Offers");
		assertEquals("Featured", ((TextView) app.find("title_text")).getText().toString());
	}

	@Test
	public void backOnTheHomeAsksBeforeExit() {
		// The second back arrives on the home itself and raises the exit prompt; OK must start
		// finishing main.
		AppDriver app = new AppDriver().launch().tap("Register automatically").back().back();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_exit), message((AlertDialog) AppDriver.dialog()));
		Context home = app.top();
		app.tap("OK");
		assertTrue(((main) home).isFinishing());
	}
}
