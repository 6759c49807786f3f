/*
 * Supplies the rows of the share options list. Each row is inflated from the share item layout
 * once, and its icon and label views are cached in a holder stored as the view's tag. On reuse,
 * only the icon resource and label text are rebound from the ShareItem at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter
{

	private ShareActivity activity;
	private Context context;
	private List items;
	private LayoutInflater inflater;

	public ShareAdapter(ShareActivity activity, Context context, List items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount()
	{
		return items.size();
	}

	public final Object getItem(int i)
	{
		return items.get(i);
	}

	public final long getItemId(int i)
	{
		// Row ids are just positions, so an item's id changes if the list contents shift.
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		ShareViewHolder item;
		if(view == null)
		{
			View itemView;
			item = new ShareViewHolder(activity);
			itemView = inflater.inflate(R.layout.share_item, null);
			item.icon = (ImageView) itemView.findViewById(R.id.share_icon);
			item.label = (TextView) itemView.findViewById(R.id.share_label);
			itemView.setTag(item);
			view = itemView;
		} else {
			item = (ShareViewHolder) view.getTag();
		}
		// Recycled views arrive here with old content, so both fields are rewritten every time.
		item.icon.setImageResource(((ShareItem) items.get(i)).iconRes);
		item.label.setText(((ShareItem) items.get(i)).label);
		return view;
	}
}
