/*
 * Binds ListItem rows for a CListGridView using the clistitem layout. It colors the row at the
 * grid's selected index differently and shows an on or off icon by item type. Tapping a row's
 * label is handled by a ListItemClickListener built for that row's item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListGridView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
	final CListGridView grid;
	private ArrayList items;
	private LayoutInflater inflater;

	public TextListAdapter(CListGridView cListGridView,
			ArrayList itemList) {
		this.grid = cListGridView;
		this.items = itemList;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this gets the host
		// activity's LayoutInflater.
		this.inflater = ((LayoutInflater) CListGridView.getBaseActivity(cListGridView)
				.getSystemService("layout_inflater"));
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
	public final View getView(int i, View view,
			ViewGroup viewGroup) {
		// A null item skips all binding and returns the passed view unchanged, which is null when
		// nothing was recycled.
		ListItem listItem = (ListItem) this.items.get(i);
		TextItemHolder tagClass;
		if (listItem != null) {
			// Only a recycled view carrying a holder tag is reused. Otherwise the layout is
			// inflated, and its label and icon are found once and stored in the tag.
			if ((view != null) && (view.getTag() != null)) {
				tagClass = (TextItemHolder) view.getTag();
			} else {
				tagClass = new TextItemHolder(this);
				view = this.inflater.inflate(R.layout.clistitem, null);
				tagClass.text = ((TextView) view
						.findViewById(R.id.item_label));
				tagClass.icon = ((ImageView) view
						.findViewById(R.id.cli_photo));
				view.setTag(tagClass);
			}
			// Both branches set a color, so a reused row that once showed the selection goes back
			// to the plain color; only the row at the selected index is highlighted.
			if (CListGridView.getSelectedIndex(this.grid) == i) {
				tagClass.text.setTextColor(this.grid.getResources().getColor(
						R.color.cli_text_selected));
			} else {
				tagClass.text.setTextColor(this.grid.getResources().getColor(
						R.color.cli_text));
			}
			// Only types 10 and 11 set an icon. Other types clear the icon the recycled row had.
			if (listItem.iconType == 10) {
				tagClass.icon.setImageResource(R.drawable.cli_icon_on);
			} else if (listItem.iconType == 11) {
				tagClass.icon.setImageResource(R.drawable.cli_icon_off);
			} else {
				tagClass.icon.setImageDrawable(null);
			}
			tagClass.text.setText(listItem.title);
			// The click target is the label, not the whole row. It is rebuilt on every bind so a
			// reused row acts on the item now at position i.
			tagClass.text.setOnClickListener(new ListItemClickListener(
					this, listItem));
		}
		return view;
	}
}
