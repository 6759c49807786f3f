/*
 * Builds each row of the last-messages list from its MessageItem: a square avatar, a column with
 * the sender's name above the message text, and the time at the end.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopMessageLastListView;

import java.util.ArrayList;

/**
 * Rows of the last messages: the contact's avatar and name, the last message and its time.
 */
public final class MessageListAdapter extends BaseListAdapter {
	private final BaseActivity activity;
	private final ArrayList items;
	/**
	 * Avatar side in pixels, computed once from 40 dp by DisplayUtils and used for both the view
	 * and the requested image.
	 */
	private final int avatarSize;

	public MessageListAdapter(WeShopMessageLastListView view, BaseActivity activity, ActionCallback callback, ArrayList items) {
		super(activity, callback, items);
		this.activity = activity;
		this.items = items;
		avatarSize = DisplayUtils.dipToPx(activity, 40F);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id changes when rows shift.
		return position;
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MessageItem item = (MessageItem) items.get(position);
		LinearLayout row = new LinearLayout(activity);
		ImageView avatar = new ImageView(activity);
		row.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
		// The same pixel size goes to the URL builder and to the loader, matching the size of the
		// view.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.avatarUrl, avatarSize, avatarSize), avatar,
				activity.defaultImage, avatarSize, avatarSize, null, 0);
		LinearLayout texts = new LinearLayout(activity);
		texts.setOrientation(LinearLayout.VERTICAL);
		// Width 0 with weight 1 gives the text column all the space the avatar and time leave,
		// which pushes the time to the right edge.
		row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		for (String line : new String[] { item.name, item.text }) {
			TextView text = new TextView(activity);
			text.setText(line);
			texts.addView(text);
		}
		TextView time = new TextView(activity);
		time.setText(item.time);
		row.addView(time);
		return row;
	}
}
