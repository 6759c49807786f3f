/*
 * Backs a CListView with rows inflated from clistitem, each showing a ListItem's title and an
 * optional on/off icon. getView reuses row views through a TextItemHolder kept as the view tag. It
 * colours the label by comparing the row position with the list view's selected index, and
 * attaches a CListItemClickListener that selects the item and asks the list view for page data.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListView;

import java.util.ArrayList;

/**
 * 
 *         列表适配器
 */
public final class CListAdapter extends BaseAdapter {
	/**
	 * Read by CListItemClickListener to update the selection on this list view.
	 */
	final CListView listView;
	private LayoutInflater inflater;
	/**
	 * Passed on by the click listener when it requests page data.
	 */
	BaseActivity activity;

	/**
	 * Raw list; getView casts each entry to ListItem, so an entry of any other type fails at that
	 * cast.
	 */
	private ArrayList items;

	public CListAdapter(CListView view, BaseActivity activity,
			ArrayList items) {
		super();
		this.listView = view;
		this.activity = activity;
		this.items = items;
		this.inflater = ((LayoutInflater) activity
				.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) this.items.get(position);
		if (item != null) {
			TextItemHolder holder;
			// A recycled row without a holder tag is handled like a new one and inflated again.
			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (TextItemHolder) convertView
						.getTag();
			} else {
				holder = new TextItemHolder(this);
				convertView = this.inflater.inflate(
						R.layout.clistitem, null);
				holder.text = ((TextView) convertView
						.findViewById(R.id.item_label));
				holder.icon = ((ImageView) convertView
						.findViewById(R.id.cli_photo));
				convertView.setTag(holder);
			}

			// The colour is set on every bind because a reused row may still carry the selected
			// colour from another position.
			if (CListView.getSelectedIndex(this.listView) == position)
				holder.text.setTextColor(this.listView
						.getResources().getColor(
								R.color.cli_text_selected));
			else {
				holder.text.setTextColor(this.listView
						.getResources().getColor(
								R.color.cli_text));
			}

			// iconType 10 shows the on icon and 11 the off icon; other values set no image here.
			if (item.iconType == 10)
				holder.icon
						.setImageResource(R.drawable.cli_icon_on);
			else if (item.iconType == 11) {
				holder.icon
						.setImageResource(R.drawable.cli_icon_off);
			}
			holder.text.setText(item.title);
			// A new listener is made on each bind so that it captures this position's item.
			holder.text.setOnClickListener(new CListItemClickListener(this, item));
		}

		return convertView;
	}
}
