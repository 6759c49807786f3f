/*
 * Shows the places of one list on a Baidu map, with the user's location as an extra overlay. The
 * constructor puts a new map into the layout, registers the location listener and the locate
 * button, and hooks the activity's resume, pause, destroy and save-state callbacks to this view. A
 * background thread then fetches page 1 of the list and posts show to the UI thread. show stores
 * the page and runs MapSetupTask on that thread before passing the page to the activity. The map
 * and popup views are static and shared by every instance, while the other state is per view and
 * reached by the helper classes through static accessors.
 */
package cn.zhui.client2821106.view;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionNavigator;
import unnamed.ApiClient;
import unnamed.CListMapPauser;
import unnamed.ListPage;
import unnamed.ListItem;
import unnamed.LocateToggleClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapLocationListener;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import unnamed.MarkerOverlay;

/**
 * A list of places on the Baidu map: a marker for each place of the list loaded from the server,
 * the popup of the marker tapped, and the locate button that shows the user's place.
 */
public class CListMapView extends FrameLayout implements Runnable {
	/**
	 * Static, so the last map built replaces any earlier one and is reachable without an instance,
	 * through getMapView or getInstance.
	 */
	private static MapView mapView;
	/**
	 * Static like the map, so one popup serves whichever view is current.
	 */
	private static View popupView;
	private final Handler handler = new Handler();
	private final BaseActivity activity;
	private final ListItem request;
	private final MapController controller;
	private final LocationClient locationClient;
	private final LocationData locationData = new LocationData();
	private final MyLocationOverlay locationOverlay;
	private final View locateButton;
	private final ArrayList overlayItems = new ArrayList();
	private ListPage result;
	private MarkerOverlay overlay;
	private boolean locating;
	/**
	 * Starts at -1, meaning no marker chosen yet.
	 */
	private int selectedIndex = -1;

	public CListMapView(BaseActivity activity, ListItem request) {
		super(activity);
		this.activity = activity;
		this.request = request;
		inflate(activity, R.layout.cmap, this);
		// Overwrites the shared map, so earlier instances now reach this new map through the
		// static accessors.
		mapView = new MapView(activity);
		((ViewGroup) findViewById(R.id.map)).addView(mapView);
		// Taken from the map just built; animation and zoom for this view go through it.
		controller = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		locationClient = new LocationClient(activity);
		// Location fixes go to a listener given this view, which can reach the location data and
		// overlay through the accessors.
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = findViewById(R.id.locate);
		locateButton.setOnClickListener(new LocateToggleClickListener(this));
		// These four hooks replace whatever the activity had, so its lifecycle events reach this
		// map.
		activity.resumeHandler = new MapResumeCallback(this);
		activity.pauseHandler = new CListMapPauser(this);
		activity.destroyHandler = new MapDestroyCallback(this);
		activity.saveStateHandler = new MapSaveStateCallback(this);
		// The loading indicator is cleared in show or in the error runnable, whichever the thread
		// posts.
		BaseActivity.setLoading(activity, true);
		new Thread(this).start();
	}

	/** Loads the list on this thread, then sets the map up with it, or shows the error. */
	@Override
	public void run() {
		try {
			// Only page 1 is fetched; this view does no paging.
			ListPage page = ApiClient.loadListPage(activity, request, "", 1, 0, "");
			handler.post(() -> show(page));
		} catch (Exception e) {
			handler.post(() -> {
				BaseActivity.setLoading(activity, false);
				ActionNavigator.showError(activity, e.getMessage(), null);
			});
		}
	}

	/**
	 * Runs on the UI thread; a failed status returns before result is set, so the map is left
	 * without markers.
	 */
	private void show(ListPage page) {
		BaseActivity.setLoading(activity, false);
		if (!page.status.success) {
			ActionNavigator.showError(activity, page.status.message, page.status);
			return;
		}
		// Set before MapSetupTask runs, so getResult returns this page during setup.
		result = page;
		// run is called directly, not on a new thread, so setup finishes before bindResult.
		new MapSetupTask(this).run();
		activity.bindResult(page);
	}

	/** Puts the user's place on the map, under the markers' popup. */
	public static void prepareLocation(CListMapView view) {
		// The check keeps the overlay from being added twice; index 0 puts it ahead of every
		// overlay already in the list.
		if (!mapView.getOverlays().contains(view.locationOverlay)) {
			mapView.getOverlays().add(0, view.locationOverlay);
		}
	}

	public static MapView getMapView() {
		return mapView;
	}

	/**
	 * Returns the same shared map as getMapView.
	 */
	public static MapView getInstance() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static MapController getController(CListMapView view) {
		return view.controller;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static LocationData getLocationData(CListMapView view) {
		return view.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static MarkerOverlay getOverlay(CListMapView view) {
		return view.overlay;
	}

	public static void setOverlay(CListMapView view, MarkerOverlay overlay) {
		view.overlay = overlay;
	}

	public static ArrayList getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static ListPage getResult(CListMapView view) {
		return view.result;
	}

	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}
}
