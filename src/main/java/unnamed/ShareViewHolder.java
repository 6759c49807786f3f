/*
 * Caches one share row's icon and label views and is kept in the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.ShareActivity;

public final class ShareViewHolder {

	ImageView icon;
	TextView label;

	ShareViewHolder(ShareActivity shareactivity) {
		super();
	}
}
