/*
 * Robolectric tests that drive the app through AppDriver against a local server: login,
 * registration, changing name and password, logout, automatic accounts and switching accounts.
 * Every test starts from a reset server and stops it afterwards. Messages are read from the
 * visible dialog or from the latest toast.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	@Before
	public void setUp() throws Exception {
		// Resetting before start means each test begins with the same data. So a name changed in
		// one test never reaches another.
		Server.reset();
		Server.start(AppDriver.baseUrl());
	}

	@After
	public void tearDown() {
		Server.stop();
	}

	private static AppDriver login(AppDriver app, String name, String password) {
		return app.type("login_username", name).type("login_password", password).tap("login_button");
	}

	/**
	 * Reads the message text of the dialog that is showing now.
	 */
	private static String message() {
		return String.valueOf(((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText());
	}

	@Test
	public void promptLoginRefusesWrongPasswordThenLoadsHome() {
		// Three tries in a row: a wrong password brings the error dialog. An empty user name keeps
		// LoginActivity on top. Only the right pair reaches main, whose home shows News.
		AppDriver app = new AppDriver().launch().tap("Log in");
		login(app, "demo", "wrong");
		assertEquals("Wrong user name or password", message());
		app.back();
		login(app, "", "demo123");
		assertTrue(app.top() instanceof LoginActivity);
		login(app, "demo", "demo123");
		assertTrue(app.top() instanceof main);
		app.find("News");
	}

	@Test
	public void unreachableServerGivesTheNetworkMessage() {
		// The server is stopped after the login screen opens, so only the login request fails.
		AppDriver app = new AppDriver().launch().tap("Log in").serverStop();
		login(app, "demo", "demo123");
		assertEquals(app.top().getString(R.string.message_network_error), message());
		assertTrue(app.top() instanceof LoginActivity);
	}

	@Test
	public void leavingTheLoginAsksAgain() {
		// Backing out of the login screen without logging in returns to main, which asks again.
		AppDriver app = new AppDriver().launch().tap("Log in").back();
		assertTrue(app.top() instanceof main);
		assertEquals(app.top().getString(R.string.login_prompt), message());
	}

	@Test
	public void registerLogsInAndTakenNameIsRefused() {
		// The name Demo is refused with a toast. Retyping just the name then registers alice and
		// logs her in, as the account details show.
		AppDriver app = new AppDriver().launch().tap("Register")
				.type("reg_username", "Demo").type("reg_password", "pw").tap("reg_submit");
		assertTrue(app.top() instanceof RegActivity);
		assertEquals("The user name Demo is taken", ShadowToast.getTextOfLatestToast());
		app.type("reg_username", "alice").tap("reg_submit").tap("My account").tap("Account details");
		app.find("User name：alice");
	}

	@Test
	public void registrationThatCannotReachTheServerSaysSo() {
		AppDriver app = new AppDriver().launch().tap("Register").type("reg_username", "alice").type("reg_password", "pw");
		app.serverStop().tap("reg_submit");
		assertEquals(app.top().getString(R.string.message_network_error), ShadowToast.getTextOfLatestToast());
		assertTrue(app.top() instanceof RegActivity);
	}

	@Test
	public void changedNameAndPasswordTakeTheNextLogin() {
		// The old-name field is given the account's password, demo123. The name guest is taken,
		// while demo2 is accepted and returns to ManageAccountActivity.
		AppDriver app = login(new AppDriver().launch().tap("Log in"), "demo", "demo123").tap("My account")
				.tap("Change user name").type("username_old", "demo123").type("username_new", "guest").tap("username_change");
		assertEquals("The user name guest is taken", ShadowToast.getTextOfLatestToast());
		app.type("username_new", "demo2").tap("username_change");
		assertTrue(app.top() instanceof ManageAccountActivity);
		app.tap("Password").type("password_old", "demo123").type("password_new", "new1").tap("password_change");
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		// No log message may contain the new password.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, item.msg.contains("new1"));
		}
		// After the change the old password fails for demo2, and new1 logs in.
		login(app.tap("Switch account"), "demo2", "demo123");
		assertEquals("Wrong user name or password", message());
		login(app.back(), "demo2", "new1");
		app.tap("Account details").find("User name：demo2");
	}

	@Test
	public void logoutAfterConfirmReturnsToLoginPrompt() {
		// Cancel in the logout dialog keeps the details screen open. OK logs out, and backing out
		// then shows the login prompt.
		AppDriver app = login(new AppDriver().launch().tap("Log in"), "demo", "demo123").tap("My account")
				.tap("Account details").tap("userinfo_logout").tap("Cancel");
		app.find("User name：demo");
		app.tap("userinfo_logout").tap("OK").back();
		assertEquals(app.top().getString(R.string.login_prompt), message());
		login(app.tap("Log in"), "demo", "demo123");
		app.find("News");
	}

	@Test
	public void detailsOfAnAutomaticAccountHideItsPassword() {
		AppDriver app = new AppDriver().launch().tap("Register automatically").back().tap("My account").tap("Account details");
		// The generated password is read from the login preferences, so the test can check that
		// the screen shows only asterisks and never the password itself.
		String password = app.top().getSharedPreferences("login", 0).getString("password", "");
		assertEquals("Password：******", ((TextView) app.find("userinfo_password")).getText().toString());
		assertFalse(app.screen().contains(password));
	}

	@Test
	public void switchAccountLogsInAnotherStoredAccount() {
		AppDriver app = login(new AppDriver().launch().tap("Log in"), "demo", "demo123").tap("My account").tap("Switch account");
		login(app, "guest", "guest123").tap("Account details").find("User name：guest");
	}
}
