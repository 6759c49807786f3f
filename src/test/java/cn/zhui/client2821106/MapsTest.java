/*
 * Robolectric tests that drive the app with AppDriver against a local Server and check the two map
 * tabs. They cover a marker for each place, the tap-to-card flow, the Locate button, the place
 * card, and what happens when the places list or a place's position is changed on the server. Each
 * test reaches a map through openMap and reads text views by id through text. Tests that edit
 * Server.get().data do so before openMap, so the change is in place before the app asks for the
 * places list.
 */
package cn.zhui.client2821106;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class MapsTest {
	@Before
	public void startServer() throws Exception {
		// Resetting before starting gives each test the server's initial data, not the edits an
		// earlier test made to it.
		Server.reset();
		Server.start(AppDriver.baseUrl());
	}

	@After
	public void stopServer() {
		Server.stop();
	}

	/**
	 * Registers, goes back to the home screen and always opens "Store map" first; any other tab is
	 * then tapped from the map screen, and "Store map" itself is not tapped a second time.
	 */
	private static AppDriver openMap(String tab) {
		AppDriver app = new AppDriver().launch().tap("Register automatically").back().tap("Store map");
		return tab.equals("Store map") ? app : app.tap(tab);
	}

	private static String text(AppDriver app, String id) {
		return ((TextView) app.find(id)).getText().toString();
	}

	@Test
	public void theBaiduMapShowsAMarkerPerPlaceAndASecondTapOpensItsCard() throws Exception {
		AppDriver app = openMap("Store map");
		String screen = app.screen();
		// Markers are labelled by number: the labels up to "3" must be on screen and "4" must not,
		// so exactly three places get a marker here.
		assertTrue(screen, screen.contains("\"3\"") && !screen.contains("\"4\""));
		assertTrue(screen, screen.contains("centre 31.24000,121.49000 zoom 14"));
		assertFalse(screen, screen.contains("item_name"));
		// A first tap on a marker only fills item_name, and tapping another marker switches that
		// name. A second tap on the same marker opens MapCardActivity.
		app.tap("2");
		assertEquals("Park Store", text(app, "item_name"));
		app.tap("1");
		assertEquals("Riverside Store", text(app, "item_name"));
		app.tap("1");
		assertEquals(MapCardActivity.class, app.top().getClass());
		assertEquals("Riverside Store", text(app, "name"));
	}

	@Test
	public void theGoogleMapOpensThePlacesDefaultActionFromItsInfoWindow() throws Exception {
		AppDriver app = openMap("Google map");
		app.tap("3").tap("Station Kiosk");
		assertEquals(BaseActivity.class, app.top().getClass());
		assertEquals("Featured", text(app, "title_text"));
		app.back().tap("2").tap("Park Store");
		assertEquals(MapCardActivity.class, app.top().getClass());
	}

	@Test
	public void theLocateButtonCentresOnTheDeviceAndTurnsOff() throws Exception {
		AppDriver app = openMap("Store map");
		// Both tabs are checked in one loop; the second Locate tap must remove the compass again
		// before the next tab is tried.
		for (String tab : new String[] {"Store map", "Google map"}) {
			app.tap(tab).tap("Locate");
			String screen = app.screen();
			assertTrue(screen, screen.contains("centre 31.23040,121.47370 zoom 14, my location 31.23040,121.47370")
					&& screen.contains(", compass\""));
			app.tap("Locate");
			assertFalse(app.screen().contains("compass"));
		}
	}

	@Test
	public void theMapCardShowsThePlaceAndDialsItsNumber() throws Exception {
		AppDriver app = openMap("Store map").tap("2").tap("2");
		assertEquals("Park Store", text(app, "title_text"));
		assertEquals("88 Century Avenue", text(app, "address"));
		assertEquals("10:00-22:00", text(app, "hours"));
		assertEquals(View.VISIBLE, app.find("cardimage").getVisibility());
		app.tap("Call");
		assertTrue(app.screen().contains("started outside the app: android.intent.action.DIAL tel:021-5550102"));
	}

	@Test
	public void aMapWhoseListFailsShowsTheServersMessage() throws Exception {
		// Removing the places list from the server data makes its request fail, so the server's
		// message is shown in an AlertDialog instead of a map.
		Server.get().data.getJSONObject("Lists").remove("places");
		openMap("Store map");
		assertEquals("No such list", ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
		assertTrue(AppDriver.dialog() instanceof AlertDialog);
	}

	@Test
	public void aPlaceWithoutCoordinatesLeavesTheNextPinsToTheirOwnPlaces() throws Exception {
		// Rotates the list so that indices 1..3 hold the old items 3, 1 and 2. The chained puts
		// run in order, so each one reads an index that has not been overwritten yet. Marker "2"
		// must still lead to Park Store.
		JSONArray places = Server.get().data.getJSONObject("Lists").getJSONObject("places").getJSONArray("Items");
		JSONObject van = places.getJSONObject(3);
		places.put(3, places.getJSONObject(2)).put(2, places.getJSONObject(1)).put(1, van);
		AppDriver app = openMap("Store map").tap("2");
		assertEquals("Park Store", text(app, "item_name"));
		app.tap("2");
		assertEquals("Park Store", text(app, "title_text"));
	}

	@Test
	public void theLocateButtonWithoutAFixTurnsOnAndLeavesTheMap() throws Exception {
		AppDriver app = openMap("Google map");
		// With no last known GPS fix, Locate still turns on and shows the compass, but the centre
		// stays on the places and my location reads unknown.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		String screen = app.tap("Locate").screen();
		assertTrue(screen, screen.contains("centre 31.24000,121.49000 zoom 14, my location unknown, compass"));
	}
}
