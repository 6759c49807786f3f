/*
 * Adapter base whose getView hands every row to the subclass's createItemView and keeps the
 * callback for subclasses, which supply getCount, getItem and getItemId.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client2821106.BaseActivity;

import java.util.ArrayList;

/**
 * A list adapter whose rows the subclass makes in createItemView.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final ActionCallback callback;

	protected BaseListAdapter(BaseActivity activity, ActionCallback callback, ArrayList items) {
		this.callback = callback;
	}

	public abstract View createItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is passed through so that the subclass may reuse a recycled row.
		return createItemView(position, convertView, parent);
	}
}
