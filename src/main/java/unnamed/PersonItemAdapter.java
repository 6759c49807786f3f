/*
 * List adapter over ListItems: each row shows the item's title, loads its icon at 32 dip square
 * when it has one, and opens the item through ActionNavigator on a tap. A row's position also
 * serves as its id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * The rows of a person's item list: each item's icon and title; a tap opens the item.
 */
public final class PersonItemAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final ArrayList items;

	public PersonItemAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) items.get(position);
		// A recycled row is reused when given, and image_item is inflated only when convertView is
		// null.
		View row = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.image_item, parent, false);
		((TextView) row.findViewById(R.id.image_text)).setText(item.title);
		// When iconUrl is empty, the image view is left as it is.
		if (!item.iconUrl.equals("")) {
			// The 32 dip size is converted to pixels and used both in the image URL and for the
			// target view, for example 64 px at density 2.
			int size = DisplayUtils.dipToPx(activity, 32.0f);
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.iconUrl, size, size),
					(ImageView) row.findViewById(R.id.image_img), activity.defaultImage, size, size, null, 0);
		}
		// A new listener is set on each call, so a reused row opens the item it is now bound to.
		row.setOnClickListener(v -> ActionNavigator.open(activity, item, null));
		return row;
	}
}
