/*
 * Supplies the gallery's images as image views. A recycled view is reused and sized to three
 * quarters of the activity's image width by the gallery's full height. Its image is then loaded
 * through the activity's image loader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.CListGalleryView;

import java.util.ArrayList;

/**
 * The images of a gallery, each as large as the gallery lets it be.
 */
public class GalleryListAdapter extends BaseAdapter {
	ArrayList images;
	private BaseActivity activity;

	GalleryListAdapter(CListGalleryView gallery, BaseActivity activity) {
		this.images = CListGalleryView.getImages(gallery);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ImageView image = view == null ? new ImageView(activity) : (ImageView) view;
		// For example, an image width of 1200 gives views 900 pixels wide.
		image.setLayoutParams(new Gallery.LayoutParams(activity.imageWidth * 3 / 4, Gallery.LayoutParams.MATCH_PARENT));
		// Each entry is cast to ImageItem, so a GalleryFooterMarker, being an ImageItem, binds
		// through this same path.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, ((ImageItem) images.get(position)).imageUrl, 0, 0),
				image, activity.defaultImage, 0, 0, null, 0);
		return image;
	}
}
