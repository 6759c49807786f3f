/*
 * Exercises the messages, the friends feed, the comment lists and approvals through AppDriver
 * against the local Server. Each test resets and starts the server, registers a user automatically
 * and opens Showcase, Latest, and the server is stopped after. Some tests change the server's data
 * partway through to make a request fail, then check that no dialog is left open and that what was
 * shown stays. serverComments reads the comments of the second entry of Shop's Items, the white
 * shirt these tests open.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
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

import server.Server;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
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
		return ((TextView) app.find(id)).getText().toString();
	}

	private int comments() {
		return ((ListView) app.find("comment_list")).getAdapter().getCount();
	}

	private JSONArray serverComments() throws Exception {
		return Server.get().data.getJSONObject("Shop").getJSONArray("Items").getJSONObject(1).getJSONArray("Comments");
	}

	/** The feed's row that shows the text. */
	private View row(String text) {
		// Climbs from the view holding the text up to the ListView's direct child, the whole row,
		// so that findViewById searches only that post.
		View view = app.find(text);
		while (!(view.getParent() instanceof ListView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	private boolean shows(String text) {
		try {
			return app.find(text) != null;
		} catch (AssertionError e) {
			return false;
		}
	}

	@Test
	public void messagesShowTheLastOfEachContactAndAContactOpensTheHistory() {
		app.tap("Messages");
		assertNotNull(app.find("The spring sale starts on Monday."));
		assertNotNull(app.find("New shirts arrive on Friday."));
		// Only each contact's last message is listed, so this earlier welcome line from lin is
		// absent.
		assertFalse(shows("Welcome to Zhui Shop! Ask me about any product."));
		app.tap("lin");
		assertEquals("lin", ((android.widget.TextView) app.find("title_text")).getText().toString());
		assertNotNull(app.find("lin (2026-12-10 09:00):\nWelcome to Zhui Shop! Ask me about any product."));
		assertFalse(shows("Yes, four are left."));
	}

	@Test
	public void friendsFeedShowsThePostsInTheirImageLayoutsAndPagesOn() {
		app.tap("Friends");
		assertEquals(View.VISIBLE, row("Coffee and a good book.").findViewById(R.id.photos).getVisibility());
		// The rows lay out images by how many pictures a post has: image3 is hidden for one post
		// and shown for another, a count label reads 6 photos, and a post without pictures shows
		// no image1.
		assertEquals(View.GONE, row("Back home.").findViewById(R.id.image3).getVisibility());
		assertEquals(View.VISIBLE, row("At the concert.").findViewById(R.id.image3).getVisibility());
		assertEquals(View.GONE, row("At the concert.").findViewById(R.id.image4).getVisibility());
		assertEquals("6 photos", ((TextView) row("My new trousers fit well.").findViewById(R.id.photo_count)).getText().toString());
		assertEquals(View.GONE, row("Rain again.").findViewById(R.id.images).findViewById(R.id.image1).getVisibility());
		// This post is on the second page, which More loads together with the end-of-feed line.
		assertFalse(shows("Morning run by the river."));
		app.tap("More");
		assertNotNull(app.find("Morning run by the river."));
		assertNotNull(app.find("No more posts"));
	}

	@Test
	public void aFeedLoadThatFailsEndsTheLoadingAndItsPageIsAskedForAgain() throws Exception {
		// With the server stopped the load fails: the loading dialog must be gone and a
		// network-error toast shown.
		app.tap("Friends").serverStop().tap("More");
		assertNull(AppDriver.dialog());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_network_error), ShadowToast.getTextOfLatestToast());
		app.menu("Refresh");
		assertNull(AppDriver.dialog());
		// Once the server runs again, More asks for the same page that failed, so its post now
		// appears.
		app.serverStart().tap("More");
		assertNotNull(app.find("Morning run by the river."));
	}

	@Test
	public void commentsPageOnAndASentCommentAndAReplyStayAfterRefresh() throws Exception {
		app.tap("Zhui Shop").tap("White shirt").tap("Comments").tap("All comments");
		// Pages hold 20 comments and the newest comes first, review 22 of 22.
		assertEquals(20, comments());
		assertEquals("Review 22 of the white shirt.", text("comment_text"));
		app.tap("More");
		assertEquals(22, comments());
		app.type("comment_input", "Nice").tap("Send");
		assertEquals("Nice", text("comment_text"));
		// reply fills the input with a prefix, which the test keeps in front of the reply text.
		app.tap("reply");
		String prefix = text("comment_input");
		app.type("comment_input", prefix + "Thanks").tap("Send");
		assertEquals(24, comments());
		JSONObject reply = serverComments().getJSONObject(serverComments().length() - 1);
		// The reply's ReplyID is the ID of the comment sent just before it, Nice.
		assertEquals(serverComments().getJSONObject(serverComments().length() - 2).getLong("ID"), reply.getLong("ReplyID"));
		app.menu("Refresh");
		// Refresh goes back to the first page of 20, where both new comments now lead.
		assertEquals(20, comments());
		assertEquals(prefix + "Thanks", text("comment_text"));
		assertNotNull(app.find("Nice"));
	}

	@Test
	public void aRefusedOwnCommentsToggleClosesItsDialog() throws Exception {
		app.tap("Zhui Shop").tap("White shirt").tap("Comments").tap("All comments");
		// Removing the white shirt from the server's items makes the request refused.
		Server.get().data.getJSONObject("Shop").getJSONArray("Items").remove(1);
		app.tap("comment_toggle");
		assertNull(AppDriver.dialog());
		assertEquals(20, comments());
	}

	@Test
	public void deleteRemovesTheUsersComment() throws Exception {
		app.tap("Zhui Shop").tap("White shirt").tap("Comments").tap("All comments").type("comment_input", "Nice").tap("Send");
		assertEquals(21, comments());
		app.tap("Delete").tap("Delete");
		assertEquals(20, comments());
		assertFalse(shows("Nice"));
		assertEquals(22, serverComments().length());
	}

	@Test
	public void approvalIsCountedOncePerUser() throws Exception {
		app.tap("Reviews").tap("count_layout");
		assertEquals("Likes 1", text("count"));
		app.tap("count_layout");
		// A second approval by the same user is refused with a toast, and the count stays at 1,
		// also on the server.
		assertEquals("You approved this comment already.", ShadowToast.getTextOfLatestToast());
		assertEquals("Likes 1", text("count"));
		assertEquals(1, serverComments().getJSONObject(21).getJSONArray("Approvals").length());
	}

	@Test
	public void approvingWithoutANetworkSaysSoAndLeavesNoDialog() throws Exception {
		app.tap("Reviews");
		// Robolectric's shadow reports no active network, so the app is offline while the server
		// still runs.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		app.tap("count_layout");
		assertNull(AppDriver.dialog());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_network_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRefusedRefreshOfTheReviewsKeepsThemShown() throws Exception {
		app.tap("Reviews");
		int shown = comments();
		Server.get().data.getJSONObject("Shop").getJSONArray("Items").remove(1);
		app.menu("Refresh");
		assertEquals(shown, comments());
		assertNotNull(app.find("count_layout"));
	}

	@Test
	public void refreshedReviewsPageOnAgain() {
		app.tap("Reviews").tap("More");
		assertEquals(22, comments());
		app.menu("Refresh");
		// Refresh starts paging over, so More loads the second page again.
		assertEquals(20, comments());
		app.tap("More");
		assertEquals(22, comments());
	}
}
