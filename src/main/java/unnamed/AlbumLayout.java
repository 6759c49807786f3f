/*
 * Builds the album screen by inflating the album layout into itself. It reads the piclist string
 * array from the activity's intent and stores the list, gallery, counter view and adapter on the
 * activity through its static setters. The counter starts as "1/" plus the list length, and
 * AlbumSelectionListener updates it as the selection changes. A null title and list are passed to
 * initMenu.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.AlbumActivity;
import cn.zhui.client2821106.R;

import java.util.ArrayList;

/**
 * 图片浏览页面的根容器
 */
public final class AlbumLayout extends RelativeLayout {
	final AlbumActivity activity;

	public AlbumLayout(final AlbumActivity activity, final Context context) {
		super(context);

		this.activity = activity;
		inflate(context, R.layout.album, this);

		AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));

		//图片画廊显示
		AlbumActivity.setGallery(activity,(Gallery) findViewById(R.id.gallery));
		AlbumActivity.setCountView(activity,(TextView) findViewById(R.id.count));

		AlbumActivity.getCountView(activity).setText("1/" + AlbumActivity.getPicList(activity).length);

		//图片适配器
		AlbumActivity.setAdapter(activity,new AlbumImageAdapter(activity, activity, AlbumActivity.getPicList(activity)));

		AlbumActivity.getGallery(activity).setSpacing(-1);

		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectionListener(this,activity));

		activity.initMenu((String) null, (ArrayList) null);
	}
}
