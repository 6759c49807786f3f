/*
 * Binds ListItem rows for a CListGridImgTxtView using the clistitem layout. It colors the row at
 * the view's selected index differently and shows an on or off icon by item type. Tapping a row's
 * label makes that item the view's action item and reloads the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImgTxtTextAdapter extends BaseAdapter {
	final CListGridImgTxtView owner;
	private ArrayList items;
	private LayoutInflater inflater;

	public ImgTxtTextAdapter(
			CListGridImgTxtView gridView,
			ArrayList itemList) {
		this.owner = gridView;
		this.items = itemList;
		// The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this
		// fetches the activity's LayoutInflater.
		this.inflater = ((LayoutInflater) CListGridImgTxtView.getBaseActivity(
				gridView).getSystemService(
				"layout_inflater"));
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
	public final View getView(int position, View view,
			ViewGroup parent) {
		// A null item skips binding and returns the passed view as is, which is null when nothing
		// was recycled.
		ListItem listItem = (ListItem) this.items.get(position);
		if (listItem != null) {
			TextItemHolder holder;
			// A recycled view with a holder tag is reused. Otherwise the row is inflated, and its
			// label and icon are looked up once and kept in the tag.
			if ((view != null) && (view.getTag() != null)) {
				holder = (TextItemHolder) view.getTag();
			} else {
				holder = new TextItemHolder(this);
				view = this.inflater.inflate(R.layout.clistitem, null);
				holder.text = ((TextView) view
						.findViewById(R.id.item_label));
				holder.icon = ((ImageView) view
						.findViewById(R.id.cli_photo));
				view.setTag(holder);
			}
			// The color is set in both branches, so a recycled row that once held the selection
			// does not keep the selected color.
			if (CListGridImgTxtView.getSelectedIndex(this.owner) == position)
				holder.text.setTextColor(this.owner.getResources().getColor(
						R.color.cli_text_selected));
			else {
				holder.text.setTextColor(this.owner.getResources().getColor(
						R.color.cli_text));
			}
			// Only icon types 10 and 11 set an icon. A row of any other type clears the icon of
			// its previous use.
			if (listItem.iconType == 10)
				holder.icon.setImageResource(R.drawable.cli_icon_on);
			else if (listItem.iconType == 11) {
				holder.icon.setImageResource(R.drawable.cli_icon_off);
			} else {
				holder.icon.setImageDrawable(null);
			}
			holder.text.setText(listItem.title);
			// The listener sits on the label rather than the whole row, and is rebuilt on each
			// bind so it points at this position's item.
			holder.text.setOnClickListener(new ImgTxtTextClickListener(this,
					listItem));
		}
		return view;
	}
}
