/*
 * Turns the grid's image list into square cells whose side is the grid's item width. Clicking a
 * cell reloads the grid for that image's action. GridLoadRunnable reassigns items and calls
 * notifyDataSetChanged when later pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.MyGridImageView;
import cn.zhui.client2821106.view.CListGridView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	final CListGridView grid;
	/**
	 * Package-visible so GridLoadRunnable can hand in the grid's current image list before
	 * notifying.
	 */
	ArrayList items;
	private BaseActivity activity;

	ImageGridAdapter(CListGridView cListGridView, BaseActivity baseActivity) {
		this.grid = cListGridView;
		this.items = CListGridView.getImageItems(cListGridView);
		this.activity = baseActivity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
		MyGridImageView myGridImageView = null;
		// A cell is built only when there is no view to recycle; a recycled view keeps its size
		// and scale type. With no view to recycle, a null item returns null.
		if (view == null) {
			ImageItem imageItem = (ImageItem) this.items.get(i);
			if (imageItem == null)
				return myGridImageView;
			myGridImageView = new MyGridImageView(this.activity, true);
			myGridImageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getItemWidth(this.grid), CListGridView
							.getItemWidth(this.grid)));
			myGridImageView.setAdjustViewBounds(false);
			myGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			myGridImageView = (MyGridImageView) view;
		}
		ImageItem imageItem = (ImageItem) this.items.get(i);
		// Requests the image scaled to the item width with height 0, and shows the activity's
		// default image until it arrives.
		this.activity.imageLoader
				.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, imageItem.imageUrl,
						CListGridView.getItemWidth(this.grid), 0), myGridImageView,
						this.activity.defaultImage,
						CListGridView.getItemWidth(this.grid), 0, null, 0);
		myGridImageView.setClickable(true);
		// A new listener on each bind ties the click to the item now at this position, not to the
		// item the recycled view showed before.
		myGridImageView.setOnClickListener(new ImageGridClickListener(this,
				imageItem));
		return myGridImageView;
	}
}
