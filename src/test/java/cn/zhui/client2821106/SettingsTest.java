/*
 * Robolectric tests of the More option list, the local settings, update checks, logout,
 * new-message notifications and their quiet hours, the push service, and server messages that
 * carry actions. Before each test the quiet hours are set to start one hour from now and end two
 * hours from now, so notices may be posted during the test; the server is then reset and started.
 * prefs reads the app's default shared preferences, and notices counts the notifications posted so
 * far.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2821106.component.AlertDialogActivity;
import cn.zhui.push.TuisongService;
import server.Server;
import unnamed.ActionNavigator;
import unnamed.JsonNode;
import unnamed.StatusResult;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
		// Example: at 23:xx start becomes "0" and end becomes "1". The % 24 wraps past midnight,
		// so the current hour is never inside the quiet window.
		prefs().edit().putString("starttime", String.valueOf((hour + 1) % 24)).putString("endtime", String.valueOf((hour + 2) % 24)).commit();
		Server.reset();
		Server.start(AppDriver.baseUrl());
	}

	@After
	public void stopServer() {
		Server.stop();
	}

	private AppDriver options() {
		return new AppDriver().launch().tap("Register automatically").back().tap("More");
	}

	private SharedPreferences prefs() {
		// The name follows the package_preferences pattern of the default shared preferences; mode
		// 0 is MODE_PRIVATE.
		return app.getSharedPreferences("cn.zhui.client2821106_preferences", 0);
	}

	private int notices() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
	}

	@Test
	public void theOptionListShowsItsOptionsAndOpensTheSettings() {
		AppDriver app = options();
		// Seven options normally. With HideAccount set on Home, the next test expects one fewer,
		// six.
		assertEquals(7, ((ListView) app.find("option_list")).getAdapter().getCount());
		app.tap("Settings");
		assertTrue(app.top() instanceof LocalSettingsActivity);
	}

	@Test
	public void theAccountEntryIsHiddenWhenTheHomeSaysSo() throws Exception {
		Server.get().data.getJSONObject("Home").put("HideAccount", true);
		AppDriver app = options();
		assertEquals(6, ((ListView) app.find("option_list")).getAdapter().getCount());
	}

	@Test
	public void theUpdateCheckTellsWhetherANewerVersionExists() throws Exception {
		AppDriver app = options().tap("Check for updates");
		String message = ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString();
		// The server first offers version 1.1 in a dialog. After its Version is set to 1.0, the
		// same check only shows a toast.
		assertTrue(message, message.contains("1.1"));
		app.tap("Cancel");
		Server.get().data.getJSONObject("Update").put("Version", "1.0");
		app.tap("Check for updates");
		assertEquals("You have the newest version", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutAsksThenLogsOut() throws Exception {
		AppDriver app = options().tap("Log out of the shop").tap("OK");
		assertEquals(this.app.getString(R.string.logout_done), ShadowToast.getTextOfLatestToast());
		assertTrue(app.top() instanceof main);
	}

	@Test
	public void aLogoutThatCannotReachTheServerSaysSo() throws Exception {
		AppDriver app = options().serverStop().tap("Log out of the shop").tap("OK");
		assertEquals(this.app.getString(R.string.logout_failed), ShadowToast.getTextOfLatestToast());
		// When logout cannot reach the server, the progress dialog must no longer be showing.
		assertFalse(OptionListActivity.getProgressDialog((OptionListActivity) app.top()).isShowing());
	}

	@Test
	public void settingsAreKeptAfterARestart() {
		// Turns Vibrate off and picks 5 as the end of the quiet hours. After a restart both values
		// are read back from preferences and shown as 5:00 and Off.
		AppDriver app = options().tap("Settings").tap("Vibrate").tap("Quiet hours end").tap("5");
		app.restart().tap("More").tap("Settings");
		assertFalse(prefs().getBoolean("vibrate", true));
		assertEquals("5", prefs().getString("endtime", ""));
		app.find("5:00");
		app.find("Off");
	}

	@Test
	public void aNewMessageIsNotifiedAndItsNoticeOpensItsAction() throws Exception {
		AppDriver app = new AppDriver().launch().tap("Register automatically").back();
		// Exactly one notice follows registration, since the quiet hours set before the test have
		// not begun.
		assertEquals(1, notices());
		app.tap("A new article is out").tap("Open");
		assertTrue(app.top() instanceof BaseActivity);
		assertEquals("11", app.top().getIntent().getStringExtra("SourceID"));
	}

	@Test
	public void noNoticeWhenNotificationsAreOffOrInTheQuietHours() {
		prefs().edit().putBoolean("bgnotification", false).commit();
		new AppDriver().launch().tap("Register automatically").back();
		assertEquals(0, notices());
		// isQuiet(hour, start, end): when start is later than end the window wraps midnight, so 23
		// and 3 are quiet for 22..7 but 12 is not. For 12..14, hour 13 is quiet and 14 is not, so
		// the end hour is outside.
		assertTrue(CheckNewService.isQuiet(23, 22, 7));
		assertTrue(CheckNewService.isQuiet(3, 22, 7));
		assertFalse(CheckNewService.isQuiet(12, 22, 7));
		assertTrue(CheckNewService.isQuiet(13, 12, 14));
		assertFalse(CheckNewService.isQuiet(14, 12, 14));
	}

	@Test
	public void thePushServiceReceivesTheMessagesOfItsBoundToken() throws Exception {
		new AppDriver().launch().tap("Register automatically").back();
		// The same token is set on the app and on user 1 of the server before the push service
		// starts; one more notice than before must then be posted.
		main.pushToken = "device-1";
		Server.get().data.getJSONArray("Notices").put(new JSONObject().put("ID", 2).put("Content", "Pushed"));
		JSONObject user = Server.get().data.getJSONArray("Users").getJSONObject(1);
		user.put("Token", "device-1");
		int before = notices();
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		AppDriver driver = new AppDriver();
		// The new driver is used only to settle the work the service started.
		driver.settle();
		assertEquals(before + 1, notices());
	}

	@Test
	public void aServerMessageWithAnActionShowsAsADialogWhoseButtonRunsIt() throws Exception {
		AppDriver app = new AppDriver().launch().tap("Register automatically").back();
		// Builds a failed status with one action, which showError must show through
		// AlertDialogActivity. Tapping the action's title opens source 3.
		StatusResult status = new StatusResult(new JsonNode("{\"Success\":false,\"Message\":\"Sold out\",\"Actions\":[{\"Title\":\"See offers\",\"ActionType\":1,\"SourceID\":\"3\"}]}"));
		ActionNavigator.showError(app.top(), "Sold out", status);
		app.settle();
		assertTrue(app.top() instanceof AlertDialogActivity);
		assertEquals("Sold out", ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
		app.tap("See offers");
		assertEquals("3", app.top().getIntent().getStringExtra("SourceID"));
	}
}
