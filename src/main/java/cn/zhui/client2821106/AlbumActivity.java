/*
 * Runs the base screen's setup, then puts an AlbumLayout, given this activity twice, in the body.
 * The static accessors let that layout and its helpers store and read the picture list, gallery,
 * counter view and adapter in this activity's private fields. Those fields hold the album's state
 * while it is shown; each one is null until a helper sets it.
 */
package cn.zhui.client2821106;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumLayout;

/**
 * An album: the pictures of the "piclist" extra in a gallery, with the number of the one selected.
 */
public class AlbumActivity extends BaseActivity {
	private String[] picList;
	private Gallery gallery;
	private TextView countView;
	private AlbumImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// showView removes whatever the base onCreate showed for an action item and keeps only the
		// overlay.
		showView(new AlbumLayout(this, this));
	}

	public static String[] getPicList(AlbumActivity activity) {
		return activity.picList;
	}

	public static void setPicList(AlbumActivity activity, String[] picList) {
		activity.picList = picList;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
	}

	public static TextView getCountView(AlbumActivity activity) {
		return activity.countView;
	}

	public static void setCountView(AlbumActivity activity, TextView countView) {
		activity.countView = countView;
	}

	public static AlbumImageAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}

	public static void setAdapter(AlbumActivity activity, AlbumImageAdapter adapter) {
		activity.adapter = adapter;
	}
}
