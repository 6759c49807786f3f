/*
 * Shows a place's card from the intent's "mapitem". MapCardLayout is added to the body and given
 * the activity, and the views reach the activity through the static setters. initCard posts a
 * MapCardTask on the activity's handler. Other classes reach the item, the views and the image
 * size only through the static getters, and each view stays null until its setter has been called.
 */
package cn.zhui.client2821106;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardTask;
import unnamed.MapItem;

/**
 * The card of a place (extra "mapitem"): its map image, name, address, opening hours and phone, and
 * the button that dials it.
 */
public class MapCardActivity extends BaseActivity {
	private MapItem cardData;
	private ImageView imageView;
	private TextView titleView;
	private TextView addressView;
	private TextView hoursView;
	private TextView phoneView;
	private RelativeLayout callLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when the extra is absent, and getCardData then returns null too.
		cardData = (MapItem) getIntent().getSerializableExtra("mapitem");
		((ViewGroup) findViewById(R.id.body)).addView(new MapCardLayout(this, this));
	}

	/** Fills the card once its views are found. */
	public static void initCard(MapCardActivity activity) {
		// Posting defers the fill to a later turn of the handler's queue, after the work now
		// running ends.
		activity.handler.post(new MapCardTask(activity));
	}

	public static MapItem getCardData(MapCardActivity activity) {
		return activity.cardData;
	}

	/** The width of the map image. */
	public static int getCardParam1(MapCardActivity activity) {
		// imageWidth is an inherited field and is not set in this class.
		return activity.imageWidth;
	}

	/** The height of the map image: half its width. */
	public static int getCardParam2(MapCardActivity activity) {
		// Integer division: a width of 641 gives a height of 320.
		return activity.imageWidth / 2;
	}

	public static ImageView getExtraParam(MapCardActivity activity) {
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static void setTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static TextView getHoursView(MapCardActivity activity) {
		return activity.hoursView;
	}

	public static void setHoursView(MapCardActivity activity, TextView view) {
		activity.hoursView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static RelativeLayout getCallButton(MapCardActivity activity) {
		return activity.callLayout;
	}

	public static void setCallLayout(MapCardActivity activity, RelativeLayout view) {
		activity.callLayout = view;
	}
}
