/*
 * List adapter that draws ListItem rows with an icon, a title and a new-message badge, reusing
 * rows through a ResultViewHolder kept in the view tag. Before the activity's image loader fetches
 * an icon, its URL is rewritten from a 32x32 size to one chosen by screen density. When the app
 * type is 26, every row opens through ResultClickListener, and actionType 250 rows can show the
 * unread count. Otherwise every row but the last opens its item, and the last row becomes an add
 * entry that launches the option list.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.main;

import java.util.ArrayList;

public final class ResultAdapter extends BaseAdapter {
	final main activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ResultAdapter(main activity, Context context,
			ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = ((LayoutInflater) context.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ListItem item = (ListItem) this.items.get(position);
		ResultViewHolder holder;
		// A recycled view is reused only when its tag is a ResultViewHolder; any other view is
		// replaced by a newly inflated row.
		if (((convertView == null) || (convertView.getTag() == null) || (!(convertView
				.getTag() instanceof ResultViewHolder)))) {
			holder = new ResultViewHolder(this);
			convertView = this.inflater.inflate(R.layout.list_item1, null);

			convertView.findViewById(R.id.layout_1);
			holder.icon = ((ImageView) convertView
					.findViewById(R.id.resultIcons1));
			holder.title = ((TextView) convertView
					.findViewById(R.id.resultText1));
			holder.badge = ((TextView) convertView
					.findViewById(R.id.resultNewNum));
			convertView.setTag(holder);
		} else {
			holder = (ResultViewHolder) convertView.getTag();
		}
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		String str = item.iconUrl;
		// 根据屏幕密度选择图标尺寸
		if (dm.density == 0.75) {
			str = str.replace("32x32", "48x48");
		} else if (dm.density == 1) {
			str = str.replace("32x32", "64x64");
		} else if (dm.density == 1.5) {
			str = str.replace("32x32", "96x96");
		} else if (dm.density == 2) {
			str = str.replace("32x32", "128x128");
		} else {
			str = str.replace("32x32", "64x64");
		}
		holder.title.setText(item.title);
		if (MyApplication.appType == 26) {
			this.activity.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(this.context,
					str, 0, 0), holder.icon,
					null, 0, 0, null, 0);
			if ((main.shouldShowNewCount(this.activity)) && (item.actionType == 250)) {
				if (MyApplication.newMessageCount > 0) {
					holder.badge.setVisibility(View.VISIBLE);
					holder.badge.setText(MyApplication.newMessageCount + "");
				} else {
					holder.badge.setVisibility(View.GONE);
				}
			} else {
				holder.badge.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new ResultClickListener(this, item));
		} else if (position != this.items.size() - 1) {
				this.activity.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(
					this.context, str, 0,
						0), holder.icon, null, 0, 0, null, 0);
				convertView.setOnClickListener(new ItemOpenClickListener(this,
						item));
		} else {
			holder.icon.setImageResource(R.drawable.i_allpr);
			holder.title.setText(this.activity.getResources()
						.getString(R.string.text_add));
			convertView.setOnClickListener(new AddClickListener(this));
		}
		return convertView;
	}
}
