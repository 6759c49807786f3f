/*
 * Turns the grid's photo list into square cells of the item width. Each photo is loaded at item
 * width by item width, and each bound cell gets a PhotoGridClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.MyGridImageView;
import cn.zhui.client2821106.view.CListGridView;

import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter {
	/**
	 * Package-visible so GridLoadRunnable can hand in the grid's current photo list before
	 * notifyDataSetChanged.
	 */
	ArrayList items;
	private CListGridView grid;
	BaseActivity activity;

	PhotoGridAdapter(CListGridView cListGridView,
			BaseActivity baseActivity) {
		this.grid = cListGridView;
		this.items = CListGridView.getPhotoItems(cListGridView);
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
		// The item is read before the recycle check. A null item returns null only when there is
		// no view to recycle.
		PhotoItem photoItem = (PhotoItem) this.items.get(i);
		MyGridImageView myGridImageView = null;
		// A new cell is sized as a square of the item width. A recycled view is reused without
		// resizing.
		if (view == null) {
			if (photoItem == null)
				return myGridImageView;
			myGridImageView = new MyGridImageView(this.activity, true);
			myGridImageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getItemWidth(this.grid), CListGridView
							.getItemWidth(this.grid)));
			myGridImageView.setAdjustViewBounds(false);
		} else {
			myGridImageView = (MyGridImageView) view;
		}
		// Unlike the image adapters, both requested sides equal the item width, so a width of 150
		// asks for a 150 by 150 image.
		this.activity.imageLoader
				.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, photoItem.imageUrl,
						CListGridView.getItemWidth(this.grid),
						CListGridView.getItemWidth(this.grid)),
						myGridImageView, this.activity.defaultImage,
						CListGridView.getItemWidth(this.grid),
						CListGridView.getItemWidth(this.grid), null, 0);
		myGridImageView.setClickable(true);
		// The listener is rebuilt on each bind so a recycled cell clicks through to the photo now
		// at its position.
		myGridImageView.setOnClickListener(new PhotoGridClickListener(
				this, photoItem));
		return myGridImageView;
	}
}
