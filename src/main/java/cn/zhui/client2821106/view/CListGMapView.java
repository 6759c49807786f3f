package cn.zhui.client2821106.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.MapCardActivity;
import cn.zhui.client2821106.R;
import unnamed.ActionNavigator;
import unnamed.ApiClient;
import unnamed.ListPage;
import unnamed.ListItem;
import unnamed.MapItem;
import unnamed.MapTouchListener;
import unnamed.MapViewRef;
import unnamed.MarkerInfoWindowAdapter;
import unnamed.PhotoItem;

/**
 * A list of places on Google's map: a marker for each place of the list loaded from the server, whose
 * info window opens the place's action, and the locate button that shows the user's place.
 */
public class CListGMapView extends FrameLayout implements Runnable, GoogleMap.OnInfoWindowClickListener {
	/** The screen, told of the touches on the map. */
	public final BaseActivity controller;
	/**
	 * Made on the thread that builds this view; run() posts its results through it, so the map and
	 * the loading state are touched only on that thread.
	 */
	private final Handler handler = new Handler();
	private final ListItem request;
	private final GoogleMap map;
	private final View locateButton;
	private final LocationClient locationClient;
	/**
	 * Kept in step with places: the marker at index i belongs to the place at index i.
	 * onInfoWindowClick relies on this, so add to both lists together.
	 */
	private final ArrayList<Marker> markers = new ArrayList<Marker>();
	private final ArrayList<PhotoItem> places = new ArrayList<PhotoItem>();
	private boolean locating;

	/**
	 * Builds the map and starts loading at once. The loading state stays on until show() or the
	 * error branch of run() clears it.
	 */
	public CListGMapView(BaseActivity activity, ListItem request) {
		super(activity);
		controller = activity;
		this.request = request;
		inflate(activity, R.layout.cmap, this);
		MapView mapView = new MapView(activity);
		((ViewGroup) findViewById(R.id.map)).addView(mapView);
		mapView.setOnTouchListener(new MapTouchListener(this));
		map = mapView.getMap();
		map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));
		map.setOnInfoWindowClickListener(this);
		locationClient = new LocationClient(activity);
		// Connecting is asynchronous: the client can report a place only once the connection
		// completes.
		locationClient.connect();
		locateButton = findViewById(R.id.locate);
		locateButton.setOnClickListener(new MapViewRef(this));
		BaseActivity.setLoading(activity, true);
		new Thread(this).start();
	}

	/** Loads the list on this thread, then puts its places on the map, or shows the error. */
	@Override
	public void run() {
		try {
			// Only the first page is loaded, so the map never shows places from later pages.
			ListPage page = ApiClient.loadListPage(controller, request, "", 1, 0, "");
			handler.post(() -> show(page));
		} catch (Exception e) {
			handler.post(() -> {
				BaseActivity.setLoading(controller, false);
				ActionNavigator.showError(controller, e.getMessage(), null);
			});
		}
	}

	/** A marker for each place with coordinates, the camera on the first at zoom 14. */
	private void show(ListPage page) {
		BaseActivity.setLoading(controller, false);
		if (!page.status.success) {
			ActionNavigator.showError(controller, page.status.message, page.status);
			return;
		}
		for (Object item : page.items) {
			MapItem place = ((PhotoItem) item).detail.mapItem;
			// A place lacking either coordinate gets no marker and is left out of places as well,
			// so the two lists stay aligned.
			if (!place.latitude.equals("") && !place.longitude.equals("")) {
				LatLng point = new LatLng(Double.parseDouble(place.latitude), Double.parseDouble(place.longitude));
				markers.add(map.addMarker(new MarkerOptions().position(point).title(place.name)));
				places.add((PhotoItem) item);
				// Only the first marker placed moves the camera. With no markers, the camera stays
				// where it was.
				if (markers.size() == 1) {
					map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 14));
				}
			}
		}
		// Runs only on success, even when no place had coordinates.
		controller.bindResult(page);
	}

	/** Opens the place's default action (else its first); a map card action opens the place's card. */
	@Override
	public void onInfoWindowClick(Marker marker) {
		PhotoItem place = places.get(markers.indexOf(marker));
		if (place.actions.isEmpty()) {
			return;
		}
		// The first action is the fallback; the first one marked default wins.
		ListItem action = (ListItem) place.actions.get(0);
		for (Object each : place.actions) {
			if (((ListItem) each).isDefault) {
				action = (ListItem) each;
				break;
			}
		}
		// Type 16 opens MapCardActivity with the place's map item instead of going through
		// ActionNavigator.
		if (action.actionType == 16) {
			startActivity(new Intent(controller, MapCardActivity.class).putExtra("isExtends", true)
					.putExtra("mapitem", place.detail.mapItem));
		} else {
			ActionNavigator.open(controller, action, null);
		}
	}

	/**
	 * These forward to the screen, since this view is not an Activity itself.
	 */
	public void finish() {
		controller.finish();
	}

	public LayoutInflater getLayoutInflater() {
		return controller.getLayoutInflater();
	}

	public void startActivity(Intent intent) {
		controller.startActivity(intent);
	}

	/** Whether the device's location service has a provider on. */
	public static boolean isLocationServiceEnabled(CListGMapView view) {
		LocationManager manager = (LocationManager) view.controller.getSystemService(Context.LOCATION_SERVICE);
		// A GPS provider or a network provider counts as on.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getMap(CListGMapView view) {
		return view.map;
	}

	public static View getLocateButton(CListGMapView view) {
		return view.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView view) {
		return view.locationClient;
	}

	public static boolean isLocating(CListGMapView view) {
		return view.locating;
	}

	public static void setLocating(CListGMapView view, boolean locating) {
		view.locating = locating;
	}
}
