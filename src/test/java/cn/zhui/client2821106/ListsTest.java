/*
 * Tests the list screens reached from the home: paged rows with a More row, row taps that load
 * another list, recovery after a failed load, and the favourites list. Each test resets and starts
 * the Server. home() registers a user and returns to the home screen, and rows() reads the
 * clist_list ListView, whose adapter holds ImageItem rows and TextListItem rows such as More. Some
 * tests add rows, image URLs or a page size to the server's Lists data before navigating, so that
 * reused row views and the last page get exercised.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import server.Server;
import unnamed.ApiParams;
import unnamed.ImageItem;
import unnamed.TextListItem;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	@Before
	public void startServer() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
	}

	@After
	public void stopServer() {
		Server.stop();
	}

	private static AppDriver home() {
		return new AppDriver().launch().tap("Register automatically").back();
	}

	private static String title(AppDriver app) {
		return ((TextView) app.find("title_text")).getText().toString();
	}

	private static ListView rows(AppDriver app) {
		return (ListView) app.find("clist_list");
	}

	@Test
	public void aListShowsItsRowsMoreLoadsTheNextPageAndButtonsOpenTheirActions() {
		AppDriver app = home().tap("Notice board");
		ListView rows = rows(app);
		// The first page has 3 rows, and row 2 is a TextListItem; image titles keep their HTML
		// markup. More adds the next page, giving 5 rows with Road works at position 3.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("<b>Choir</b><br/>New singers welcome", ((ImageItem) rows.getAdapter().getItem(1)).title);
		assertTrue(rows.getAdapter().getItem(2) instanceof TextListItem);
		app.tap("More");
		assertEquals(5, rows.getAdapter().getCount());
		assertEquals("<b>Road works</b><br/>Main street closed on Monday", ((ImageItem) rows.getAdapter().getItem(3)).title);
		// Row buttons open their own actions: Read opens Spring fair, and >> then Times opens
		// Choir times.
		app.tap("Read");
		assertEquals("Spring fair", title(app));
		app.back().tap(">>").tap("Times");
		assertEquals("Choir times", title(app));
	}

	@Test
	public void aRowTapLoadsItsListAndTheLastPageHasNoMoreRow() {
		// A row is found by its title and subtitle joined with a newline; tapping it loads the
		// lost list, whose 2 rows include no More row.
		AppDriver app = home().tap("Notice board").tap("More").tap("Lost and found\nThings handed in this week");
		ListView rows = rows(app);
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("<b>Keys</b><br/>A ring of three keys", ((ImageItem) rows.getAdapter().getItem(0)).title);
	}

	@Test
	public void aListThatFailsToLoadShowsItsErrorAndRetryLoadsIt() throws Exception {
		AppDriver app = home().serverStop().tap("Notice board");
		app.find("Request failed");
		app.serverStart().tap("Retry");
		assertEquals(3, rows(app).getAdapter().getCount());
	}

	@Test
	public void theFavouritesListShowsTheUsersFavourites() throws Exception {
		AppDriver app = home();
		JSONArray users = Server.get().data.getJSONArray("Users");
		for (int i = 0; i < users.length(); i++) {
			// Only the user whose LoginStr equals the app's ApiParams.loginStr gets a Favorites
			// list of one item.
			if (users.getJSONObject(i).getString("LoginStr").equals(ApiParams.loginStr)) {
				users.getJSONObject(i).put("Favorites", new JSONArray().put(new JSONObject().put("Title", "Tea pot")));
			}
		}
		app.tap("My favourites");
		assertEquals("My favourites", title(app));
		assertEquals("Tea pot", ((ImageItem) rows(app).getAdapter().getItem(0)).title);
		assertEquals(1, rows(app).getAdapter().getCount());
	}

	@Test
	public void aRowShownInTheViewOfAnotherShowsItsOwnImageAndButton() throws Exception {
		// Gives the third board image an ImageUrl. Going to other lists and back means the board's
		// rows are drawn again into views that other rows used before.
		Server.get().data.getJSONObject("Lists").getJSONObject("board").getJSONArray("Images").getJSONObject(2).put("ImageUrl", "/img/keys.png");
		AppDriver app = home().tap("Notice board").tap("Lost and found").tap("All notices").tap("Read");
		assertEquals("Spring fair", title(app));
		ListView rows = rows(app.back().tap("More"));
		// The child index subtracts the first visible position: with position 1 at the top, row 2
		// is child 1. Its image must be shown.
		assertTrue(rows.getChildAt(2 - rows.getFirstVisiblePosition()).findViewById(R.id.imglistitem).isShown());
	}

	@Test
	public void theMoreRowOfAFailedLastPageShowsNoOtherRow() throws Exception {
		// A PageSize of 8 and 8 added gloves make the lost list's first page full, so scrolling to
		// its end requests another page.
		JSONObject lost = Server.get().data.getJSONObject("Lists").getJSONObject("lost").put("PageSize", 8);
		for (int i = 1; i <= 8; i++) {
			lost.getJSONArray("Images").put(new JSONObject().put("Title", "Glove " + i).put("ImageUrl", "/img/keys.png"));
		}
		// The scroll asks for the next page while the server is stopped, so that page fails; the
		// drags down and up then redraw rows into reused views.
		AppDriver app = home().tap("Notice board").tap("Lost and found").serverStop().scroll("clist_list").back()
				.drag("clist_list", 600).drag("clist_list", -600);
		ListView rows = rows(app);
		// The last adapter row is the More row; its text view must stay hidden, and its text is
		// the assertion message.
		View more = rows.getChildAt(rows.getCount() - 1 - rows.getFirstVisiblePosition());
		assertFalse(String.valueOf(((TextView) more.findViewById(R.id.textlistitem)).getText()), more.findViewById(R.id.textlistitem).isShown());
	}
}
