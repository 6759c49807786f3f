/*
 * Turns the image list of a CListGridImgTxtView into clickable image cells. Clicking a cell
 * reloads that view for the image's action. It works like the plain image grid adapter, except
 * that cells are taller than they are wide.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.MyGridImageView;
import cn.zhui.client2821106.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImgTxtGridAdapter extends BaseAdapter {
	final CListGridImgTxtView owner;
	/**
	 * Package-visible so the owning view's loader can swap in a longer list before notifying.
	 */
	ArrayList items;
	private BaseActivity activity;

	public ImgTxtGridAdapter(CListGridImgTxtView cListGridImgTxtView,
			BaseActivity baseActivity) {
		this.owner = cListGridImgTxtView;
		this.items = CListGridImgTxtView.getImageItems(cListGridImgTxtView);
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
		// A cell is built only when there is nothing to recycle. With no view to recycle, a null
		// item returns null.
		if (view == null) {
			ImageItem imageItem = (ImageItem) this.items.get(i);
			if (imageItem == null)
				return myGridImageView;
			myGridImageView = new MyGridImageView(this.activity, true);
			// Cells are the item width wide and 30 pixels taller; an item width of 100 gives a 100
			// by 130 cell.
			myGridImageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridImgTxtView.getItemWidth(this.owner), CListGridImgTxtView
							.getItemWidth(this.owner) + 30));
			myGridImageView.setAdjustViewBounds(false);
			myGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			myGridImageView = (MyGridImageView) view;
		}
		ImageItem imageItem = (ImageItem) this.items.get(i);
		// The image is requested at the item width with height 0, so the extra 30 pixels are not
		// part of the requested size.
		this.activity.imageLoader
				.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, imageItem.imageUrl,
						CListGridImgTxtView.getItemWidth(this.owner), 0), myGridImageView,
						this.activity.defaultImage,
						CListGridImgTxtView.getItemWidth(this.owner), 0, null, 0);
		myGridImageView.setClickable(true);
		// The listener is rebuilt on each bind so a recycled cell clicks through to its current
		// item.
		myGridImageView
				.setOnClickListener(new ImgTxtGridClickListener(this, imageItem));
		return myGridImageView;
	}
}
