package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter
{

	private ShareActivity activity;
	private Context context;
	private List items;
	private LayoutInflater inflater;

	public ShareAdapter(ShareActivity shareactivity, Context context1, List list)
	{
		super();
		activity = shareactivity;
		context = context1;
		items = list;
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
		return (long)i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		ShareViewHolder item;
		if(view == null)
		{
			View view1;
			item = new ShareViewHolder(activity);
			view1 = inflater.inflate(0x7f03006e, null);
			item.icon = (ImageView) view1.findViewById(0x7f0a0194);
			item.label = (TextView) view1.findViewById(0x7f0a0195);
			view1.setTag(item);
			view = view1;
		} else {
			item = (ShareViewHolder) view.getTag();
		}
		item.icon.setImageResource(((ShareItem) items.get(i)).iconRes);
		item.label.setText(((ShareItem) items.get(i)).label);
		return view;
	}
}
