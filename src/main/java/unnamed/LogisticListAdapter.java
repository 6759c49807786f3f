/*
 * List adapter for logistics records, with position 0 drawn as the newest. Each row reuses the
 * LogisticViewHolder tagged on a recycled view, or inflates logistic_item and tags a new holder.
 * The first row gets the newest-step background and white text; the others get the step background
 * and a fixed text colour. A row shows its date label only when the label is non-empty, and shows
 * a time cut from the record's timestamp.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopLogisticView;

import java.util.List;

public final class LogisticListAdapter extends BaseAdapter
{
  private WeShopLogisticView view;
  private BaseActivity activity;
  private LayoutInflater inflater;
  private List items;

  public LogisticListAdapter(WeShopLogisticView view, BaseActivity activity, List items)
  {
    this.view = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(this.activity);
    this.items = items;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    LogisticViewHolder holder;
    // A recycled view without a tag has no holder to reuse, so it is treated like no view and
    // inflated anew.
    if ((convertView != null) && (convertView.getTag() != null))
    {
      holder = (LogisticViewHolder)convertView.getTag();
    }
    else
    {
      holder = new LogisticViewHolder(this.view);
      convertView = this.inflater.inflate(R.layout.logistic_item, null);
      holder.dateText = ((TextView)convertView.findViewById(R.id.item_sub_text));
      holder.timeText = ((TextView)convertView.findViewById(R.id.logistic_time));
      holder.contentText = ((TextView)convertView.findViewById(R.id.item_content));
      holder.itemLayout = ((RelativeLayout)convertView.findViewById(R.id.logistic_item));
      convertView.setTag(holder);
    }
    // The newest record is highlighted
    if (position == 0)
    {
      holder.itemLayout.setBackgroundResource(R.drawable.logistic_newest);
      holder.timeText.setTextColor(this.view.getResources().getColor(android.R.color.white));
      holder.contentText.setTextColor(this.view.getResources().getColor(android.R.color.white));
    }
    else
    {
      // Both branches set the background and both text colours, because a recycled row may still
      // carry the highlight of position 0.
      holder.itemLayout.setBackgroundResource(R.drawable.logistic_step);
      holder.timeText.setTextColor(Color.parseColor("#444649"));
      holder.contentText.setTextColor(Color.parseColor("#444649"));
    }
    LogisticsItem item = (LogisticsItem)this.items.get(position);
    // LogisticResultUpdater sets dateLabel to "" for a record on the same day as the one before
    // it, so that row hides its date header.
    if (item.dateLabel.equals(""))
    {
      holder.dateText.setVisibility(View.GONE);
    }
    else
    {
      holder.dateText.setVisibility(View.VISIBLE);
      holder.dateText.setText(item.dateLabel);
    }
    // Takes the text between the first space and the last colon, so a timestamp ending in
    // hours:minutes:seconds shows only hours:minutes. Without a space, indexOf returns -1 and the
    // cut starts at 0.
    holder.timeText.setText(item.time.substring(1 + item.time.indexOf(" "), item.time.lastIndexOf(":")));
    holder.contentText.setText(item.content);
    return convertView;
  }

  public final void setItems(List items)
  {
    this.items = items;
  }
}
