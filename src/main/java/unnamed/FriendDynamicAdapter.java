/*
 * Binds each feed post to one shared row layout, choosing one of five view types from the post's
 * image count. The list then recycles a row only for a post of the same type, so the holder class
 * in the tag always matches. getView builds a holder once per new row, then fills the common
 * fields through bind. bind loads the avatar and a row of small thumbnails, capped per type. A
 * single image goes to the wide photos view instead, and more than three images also shows a
 * count.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.LayoutImageView;
import cn.zhui.client2821106.component.RoundImageView;
import cn.zhui.client2821106.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/**
 * Rows of the friends' feed, laid out by the number of the post's images: text only, one wide
 * image, three in a row, many (the first five and their count), or any other number.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	private final LayoutInflater inflater;
	/**
	 * Avatar edge in pixels: 40dp, converted once and used for every row.
	 */
	private final int avatarSize;
	ArrayList items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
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
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	/** 0 text, 1 one image, 2 three images, 3 more than three, 4 two. */
	@Override
	public int getItemViewType(int position) {
		int count = ((FeedItem) items.get(position)).images.size();
		// Count 2 is the only case left for type 4; for example, 2 images give 4, 3 give 2 and 7
		// give 3.
		return count == 0 ? 0 : count == 1 ? 1 : count == 3 ? 2 : count > 3 ? 3 : 4;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		FeedItem item = (FeedItem) items.get(position);
		int type = getItemViewType(position);
		if (row == null) {
			// A new row gets a holder built for its type; a recycled row keeps the holder made
			// when it was first inflated.
			row = inflater.inflate(R.layout.friend_dynamic_item, null);
			row.setTag(holder(type, row));
		}
		Object tag = row.getTag();
		// Looked up on each bind, since the holders keep only the images layout, not the five
		// image views.
		ImageView[] images = { row.findViewById(R.id.image1), row.findViewById(R.id.image2), row.findViewById(R.id.image3),
				row.findViewById(R.id.image4), row.findViewById(R.id.image5) };
		switch (type) {
		case 0:
			FriendDynamicTextHolder text = (FriendDynamicTextHolder) tag;
			// With a cap of 0, all five thumbnail slots are hidden.
			bind(item, text.avatar, text.nameText, text.contentText, text.timeText, text.praiseText, images, 0);
			break;
		case 1:
			FriendDynamicLayoutImageHolder one = (FriendDynamicLayoutImageHolder) tag;
			// No small thumbnails here; the single image is shown wide in the photos view instead.
			bind(item, one.avatar, one.nameText, one.contentText, one.timeText, one.praiseText, images, 0);
			ArrayList entries = new ArrayList();
			ImageEntry entry = new ImageEntry();
			entry.url = (String) item.images.get(0);
			entries.add(entry);
			one.layoutImageView.setImageResource(activity, entries);
			break;
		case 2:
			FriendDynamicThreeImageHolder three = (FriendDynamicThreeImageHolder) tag;
			bind(item, three.avatar, three.nameText, three.contentText, three.timeText, three.praiseText, images, 3);
			break;
		case 3:
			FriendDynamicMultiImageHolder many = (FriendDynamicMultiImageHolder) tag;
			// At most five thumbnails show; for example, 8 images show 5, and the count text tells
			// 8.
			bind(item, many.avatar, many.nameText, many.contentText, many.timeText, many.praiseText, images, 5);
			many.countText.setText(activity.getString(R.string.photo_count, item.images.size()));
			break;
		default:
			FriendDynamicBasicHolder basic = (FriendDynamicBasicHolder) tag;
			// Type 4 only holds posts of two images, so both show.
			bind(item, basic.avatar, basic.nameText, basic.contentText, basic.timeText, basic.praiseText, images, item.images.size());
		}
		// Every type shares one layout, so each bind hides the wide photo view and the count
		// unless its own type uses them.
		row.findViewById(R.id.photos).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
		row.findViewById(R.id.photo_count).setVisibility(type == 3 ? View.VISIBLE : View.GONE);
		return row;
	}

	/** Shows the post's author, text, time and likes, and up to the given number of its images in a row. */
	private void bind(FeedItem item, RoundImageView avatar, TextView name, TextView content, TextView time, TextView praise,
			ImageView[] images, int shown) {
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.author.avatarUrl, avatarSize, avatarSize), avatar,
				activity.defaultImage, avatarSize, avatarSize, null, 0);
		name.setText(item.author.name);
		content.setText(item.content);
		time.setText(item.time);
		praise.setText(activity.getString(R.string.like_count, item.likes));
		// Each thumbnail is square, a fifth of the activity's image width; for example, 1080 gives
		// 216 pixels, matching the five slots.
		int size = activity.imageWidth / 5;
		for (int i = 0; i < images.length; i++) {
			// Slots past the cap or past the post's own image count are hidden, so a reused row
			// shows no leftover image from an earlier post.
			images[i].setVisibility(i < Math.min(shown, item.images.size()) ? View.VISIBLE : View.GONE);
			if (i < Math.min(shown, item.images.size())) {
				activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, (String) item.images.get(i), size, size), images[i],
						activity.defaultImage, size, size, null, 0);
			}
		}
	}

	/**
	 * Reads the shared views once per inflated row and puts them in the holder class that getView
	 * casts the tag to for this type. The classes differ only in the extra views they keep.
	 */
	private Object holder(int type, View row) {
		RoundImageView avatar = (RoundImageView) row.findViewById(R.id.avatar);
		TextView name = (TextView) row.findViewById(R.id.name);
		TextView content = (TextView) row.findViewById(R.id.content);
		TextView time = (TextView) row.findViewById(R.id.time);
		TextView praise = (TextView) row.findViewById(R.id.praise);
		LinearLayout imagesLayout = (LinearLayout) row.findViewById(R.id.images);
		switch (type) {
		case 0:
			FriendDynamicTextHolder text = new FriendDynamicTextHolder(view);
			text.avatar = avatar;
			text.nameText = name;
			text.contentText = content;
			text.timeText = time;
			text.praiseText = praise;
			return text;
		case 1:
			FriendDynamicLayoutImageHolder one = new FriendDynamicLayoutImageHolder(view);
			one.avatar = avatar;
			one.nameText = name;
			one.contentText = content;
			one.timeText = time;
			one.praiseText = praise;
			one.layoutImageView = (LayoutImageView) row.findViewById(R.id.photos);
			return one;
		case 2:
			FriendDynamicThreeImageHolder three = new FriendDynamicThreeImageHolder(view);
			three.avatar = avatar;
			three.nameText = name;
			three.contentText = content;
			three.timeText = time;
			three.praiseText = praise;
			three.imagesLayout = imagesLayout;
			return three;
		case 3:
			FriendDynamicMultiImageHolder many = new FriendDynamicMultiImageHolder(view);
			many.avatar = avatar;
			many.nameText = name;
			many.contentText = content;
			many.timeText = time;
			many.praiseText = praise;
			many.imagesLayout = imagesLayout;
			many.countText = (TextView) row.findViewById(R.id.photo_count);
			return many;
		default:
			FriendDynamicBasicHolder basic = new FriendDynamicBasicHolder(view);
			basic.avatar = avatar;
			basic.nameText = name;
			basic.contentText = content;
			basic.timeText = time;
			basic.praiseText = praise;
			basic.imagesLayout = imagesLayout;
			return basic;
		}
	}
}
