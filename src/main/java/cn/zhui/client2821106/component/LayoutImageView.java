/*
 * Fills rows of square thumbnails from the given image entries, at most nine and three per row,
 * loading each through the activity's image loader at the thumbnail size. Each thumbnail gets a
 * click listener that holds this view, a copy of the activity's intent and the whole source list.
 * The listener class is chosen by the image's position, or a single-source listener is used when
 * there is only one image.
 */
package cn.zhui.client2821106.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import cn.zhui.client2821106.BaseActivity;
import unnamed.ApiClient;
import unnamed.ImageEntry;
import unnamed.SourceClickListener0;
import unnamed.SourceClickListener1;
import unnamed.SourceClickListener2;
import unnamed.SourceClickListener3;
import unnamed.SourceClickListener4;
import unnamed.SourceClickListener5;
import unnamed.SourceClickListener6;
import unnamed.SourceClickListener7;
import unnamed.SourceClickListener8;
import unnamed.SingleSourceClickListener;

/**
 * Up to nine images in rows of three, or one wide image; a tap on one opens the screen's action
 * again with that image's source.
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setImageResource(BaseActivity activity, List sources) {
		removeAllViews();
		setVisibility(sources.isEmpty() ? GONE : VISIBLE);
		// One copy of the activity's intent is made per call and handed to every listener, so the
		// listeners never receive the activity's own intent object.
		Intent intent = new Intent(activity.getIntent());
		int count = Math.min(sources.size(), 9);
		// A single image takes half of imageWidth; two or more take a third each. With imageWidth
		// 720, one source gives 360 by 360, while two to nine give 240 by 240, so a full row fills
		// the width.
		int size = sources.size() == 1 ? activity.imageWidth / 2 : activity.imageWidth / 3;
		LinearLayout row = null;
		for (int i = 0; i < count; i++) {
			// Indexes 0, 3 and 6 open new rows, so nine images make three full rows, and four
			// images make a row of three and a row of one.
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				addView(row);
			}
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			row.addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, ((ImageEntry) sources.get(i)).url, size, size),
					image, activity.defaultImage, size, size, null, 0);
			// A lone image uses its own listener class; otherwise the listener is picked by index.
			image.setOnClickListener(count == 1 ? new SingleSourceClickListener(this, intent, sources, activity) : listener(i, intent, sources, activity));
		}
	}

	private View.OnClickListener listener(int index, Intent intent, List sources, BaseActivity activity) {
		switch (index) {
		case 0:
			return new SourceClickListener0(this, intent, sources, activity);
		case 1:
			return new SourceClickListener1(this, intent, sources, activity);
		case 2:
			return new SourceClickListener2(this, intent, sources, activity);
		case 3:
			return new SourceClickListener3(this, intent, sources, activity);
		case 4:
			return new SourceClickListener4(this, intent, sources, activity);
		case 5:
			return new SourceClickListener5(this, intent, sources, activity);
		case 6:
			return new SourceClickListener6(this, intent, sources, activity);
		case 7:
			return new SourceClickListener7(this, intent, sources, activity);
		// Index 8 lands here; count caps the index at 8, so no higher index reaches this method.
		default:
			return new SourceClickListener8(this, intent, sources, activity);
		}
	}
}
