/*
 * Tests the picture screens reached from Photo wall: photo grids, image grids, galleries and
 * image-text grids, all fed by Server data. Each test resets and starts the server, and pictures()
 * registers a new user and opens Photo wall. The helpers read the grid view and the photo dialog's
 * title. Tests check adapter classes and counts, which go from 12 to 20 when the second page
 * loads, check that taps and swipes open the right photo, and check that failed loads recover
 * through Retry.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Gallery;
import android.widget.GridView;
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

import server.Server;
import unnamed.ImageGridAdapter;
import unnamed.ImageItem;
import unnamed.PhotoGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class GridsTest {
	@Before
	public void startServer() throws Exception {
		Server.reset();
		Server.start(AppDriver.baseUrl());
	}

	@After
	public void stopServer() {
		Server.stop();
	}

	private static AppDriver pictures() {
		// Registers, dismisses the credentials dialog and opens Photo wall, whose first screen is
		// the parks photo grid.
		return new AppDriver().launch().tap("Register automatically").back().tap("Photo wall");
	}

	private static String title(AppDriver app) {
		// dialog_title is the title view of the dialog that opens when a photo in a grid or
		// gallery is tapped.
		return ((TextView) app.find("dialog_title")).getText().toString();
	}

	private static GridView grid(AppDriver app) {
		return (GridView) app.find("grid");
	}

	@Test
	public void aPhotoGridOpensAPhotoLoadsMoreOnScrollAndItsTextListShowsACategory() {
		AppDriver app = pictures();
		assertTrue(grid(app).getAdapter() instanceof PhotoGridAdapter);
		assertEquals(12, grid(app).getAdapter().getCount());
		// performClick on child 1 runs the grid's click handling directly; settle lets the dialog
		// appear before its title is read. Titles count from 1, so child 1 shows Park 2.
		grid(app).getChildAt(1).performClick();
		app.settle();
		assertEquals("Park 2", title(app));
		// Back closes the photo dialog; scrolling the grid to its end loads the second page,
		// raising the count from 12 to 20.
		app.back().scroll("grid");
		assertEquals(20, grid(app).getAdapter().getCount());
		// Tapping a category in the text list replaces the grid's contents with that category's 3
		// photos.
		app.tap("Streets");
		assertEquals(3, grid(app).getAdapter().getCount());
	}

	@Test
	public void anImageGridTapLoadsThatImagesList() {
		AppDriver app = pictures().tap("Albums");
		assertTrue(grid(app).getAdapter() instanceof ImageGridAdapter);
		assertEquals(2, grid(app).getAdapter().getCount());
		// Tapping the second album swaps the same grid's adapter from an ImageGridAdapter of 2
		// albums to a PhotoGridAdapter of that album's 3 photos.
		grid(app).getChildAt(1).performClick();
		app.settle();
		assertTrue(grid(app).getAdapter() instanceof PhotoGridAdapter);
		assertEquals(3, grid(app).getAdapter().getCount());
	}

	@Test
	public void aGalleryShowsItsPhotosASwipeMovesTheSelectionAndATapOpensTheSelectedPhoto() {
		AppDriver app = pictures().tap("Gallery");
		Gallery gallery = (Gallery) app.find("gallery");
		assertEquals(12, gallery.getAdapter().getCount());
		assertEquals("Parks", ((TextView) app.find("gallery_header")).getText().toString());
		// A swipe must move the selection forward. The tapped photo's title counts from 1, so
		// selected position 2 gives Park 3.
		app.swipe("gallery");
		int selected = gallery.getSelectedItemPosition();
		assertTrue(selected > 0);
		app.tap("gallery");
		assertEquals("Park " + (selected + 1), title(app));
	}

	@Test
	public void selectingTheLastLoadedPhotoOfAGalleryLoadsItsNextPage() {
		AppDriver app = pictures().tap("Gallery");
		Gallery gallery = (Gallery) app.find("gallery");
		// Position 11 is the last of the 12 loaded photos; selecting it loads the next page,
		// giving 20.
		gallery.setSelection(11);
		app.settle();
		assertEquals(20, gallery.getAdapter().getCount());
	}

	@Test
	public void aGalleryThatFailsToLoadShowsItsErrorAndRetryLoadsIt() throws Exception {
		// The server is stopped after Photo wall loads but before the gallery does, so the gallery
		// shows its own Request failed message.
		AppDriver app = pictures().serverStop().tap("Gallery");
		app.find("Request failed");
		app.serverStart().tap("Retry");
		assertEquals(12, ((Gallery) app.find("gallery")).getAdapter().getCount());
	}

	@Test
	public void anImageTextGridShowsItsImagesAndItsTextListLoadsACategory() {
		AppDriver app = pictures().tap("Town guide");
		assertEquals(4, grid(app).getAdapter().getCount());
		// The category list's first row is Sights; tapping Food reloads the grid with its 2
		// images, the first titled Bakery.
		assertEquals("Sights", ((unnamed.ListItem) ((ListView) app.find("grid_categories")).getAdapter().getItem(0)).title);
		app.tap("Food");
		assertEquals(2, grid(app).getAdapter().getCount());
		assertEquals("Bakery", ((ImageItem) grid(app).getAdapter().getItem(0)).title);
	}

	@Test
	public void aGridThatFailsToLoadShowsItsErrorAndRetryLoadsIt() throws Exception {
		// Here Photo wall itself fails, which shows a Notice dialog rather than the gallery's
		// inline message.
		AppDriver app = new AppDriver().launch().tap("Register automatically").back().serverStop().tap("Photo wall");
		app.find("Notice");
		app.serverStart().tap("Retry");
		assertEquals(12, grid(app).getAdapter().getCount());
	}

	@Test
	public void aCategoryWithoutAnIconShowsNoneInARowThatShowedOne() throws Exception {
		// Adds 30 categories without an icon to the parks list so the category list is long enough
		// to scroll.
		JSONArray categories = Server.get().data.getJSONObject("Lists").getJSONObject("parks").getJSONArray("Categories");
		for (int i = 1; i <= 30; i++) {
			categories.put(new JSONObject().put("Title", "Area " + i).put("ActionType", 501).put("ActionParam", "ListID=parks"));
		}
		// Dragging by -600 moves the list up past its first rows, which getFirstVisiblePosition
		// above 1 confirms; the visible rows are then reused views.
		ListView list = (ListView) pictures().drag("Parks", -600).find("grid_categories");
		assertTrue(list.getFirstVisiblePosition() > 1);
		// Every visible row now shows one of the new categories, so none may keep a drawable left
		// from an earlier row.
		for (int i = 0; i < list.getChildCount(); i++) {
			assertEquals(null, ((ImageView) list.getChildAt(i).findViewById(R.id.cli_photo)).getDrawable());
		}
	}
}
