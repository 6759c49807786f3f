/*
 * Builds each cart row from a CartItem in the list. An item with a count of zero shows as a shop
 * header with only its name and icon. Other items add option, count, total and a check box whose
 * change writes back to the item and asks the cart view to update its total.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopCartView;

/**
 * The rows of the cart: a shop's header, or a line with its check box, option, count and total.
 */
public final class CartAdapter extends BaseAdapter {
	private final WeShopCartView view;
	private final BaseActivity activity;
	private final ArrayList items;

	public CartAdapter(WeShopCartView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final CartItem item = (CartItem) items.get(position);
		View row = LayoutInflater.from(activity).inflate(R.layout.cart_item, null);
		((TextView) row.findViewById(R.id.item_text)).setText(item.name);
		CheckBox check = (CheckBox) row.findViewById(R.id.item_check);
		// A count of zero marks a shop header, so its check box and sub text are hidden.
		if (item.count == 0) {
			check.setVisibility(View.GONE);
			row.findViewById(R.id.item_sub_text).setVisibility(View.GONE);
		} else {
			((TextView) row.findViewById(R.id.item_sub_text)).setText((item.optionName.equals("") ? "" : item.optionName + " ") + "× " + item.count);
			((TextView) row.findViewById(R.id.item_label)).setText(String.format("%.2f", item.total));
			// The saved state is set before the listener is attached, so restoring it does not
			// trigger a total update.
			check.setChecked(item.checked);
			check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean on) {
					// The state lives on the item, so it survives the row being inflated again.
					item.checked = on;
					WeShopCartView.updateTotal(view);
				}
			});
		}
		// 48 dp in pixels, for example 96 at density 2.0, used for both the requested image size
		// and the view size.
		int size = DisplayUtils.dipToPx(activity, 48);
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, item.imageUrl, size), (ImageView) row.findViewById(R.id.item_icon), size, size, null, 0);
		return row;
	}
}
