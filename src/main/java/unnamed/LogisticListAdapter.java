package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopLogisticView;

import java.util.List;

/**
 * Adapter for the logistics timeline. The newest row is styled apart from the rest, and a row
 * shows a date only where its label is non-empty.
 */
public final class LogisticListAdapter extends BaseAdapter
{
  private WeShopLogisticView view;
  private BaseActivity activity;
  private LayoutInflater inflater;
  private List items;

  public LogisticListAdapter(WeShopLogisticView paramWeShopLogisticView, BaseActivity paramBaseActivity, List paramList)
  {
    this.view = paramWeShopLogisticView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(this.activity);
    this.items = paramList;
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids change when the list changes.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    Object localObject;
    // A recycled view is reused only if it carries a holder tag. Otherwise a fresh row is inflated
    // and tagged.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localObject = (LogisticViewHolder)paramView.getTag();
    }
    else
    {
      localObject = new LogisticViewHolder(this.view);
      paramView = this.inflater.inflate(2130903179, null);
      ((LogisticViewHolder)localObject).dateText = ((TextView)paramView.findViewById(2131361825));
      ((LogisticViewHolder)localObject).timeText = ((TextView)paramView.findViewById(2131362385));
      ((LogisticViewHolder)localObject).contentText = ((TextView)paramView.findViewById(2131362344));
      ((LogisticViewHolder)localObject).itemLayout = ((RelativeLayout)paramView.findViewById(2131362384));
      paramView.setTag(localObject);
    }
    // The newest record is highlighted
    if (paramInt == 0)
    {
      ((LogisticViewHolder)localObject).itemLayout.setBackgroundResource(2130837594);
      ((LogisticViewHolder)localObject).timeText.setTextColor(this.view.getResources().getColor(17170443));
      ((LogisticViewHolder)localObject).contentText.setTextColor(this.view.getResources().getColor(17170443));
    }
    else
    {
      ((LogisticViewHolder)localObject).itemLayout.setBackgroundResource(2130837593);
      ((LogisticViewHolder)localObject).timeText.setTextColor(Color.parseColor("#444649"));
      ((LogisticViewHolder)localObject).contentText.setTextColor(Color.parseColor("#444649"));
    }
    // The highlight is set on every bind, so a recycled row never keeps the first row's look.
    LogisticsItem localLogisticsItem = (LogisticsItem)this.items.get(paramInt);
    if (localLogisticsItem.dateLabel.equals(""))
    {
      ((LogisticViewHolder)localObject).dateText.setVisibility(8);
    }
    else
    {
      ((LogisticViewHolder)localObject).dateText.setVisibility(0);
      ((LogisticViewHolder)localObject).dateText.setText(localLogisticsItem.dateLabel);
    }
    ((LogisticViewHolder)localObject).timeText.setText(localLogisticsItem.time.substring(1 + localLogisticsItem.time.indexOf(" "), localLogisticsItem.time.lastIndexOf(":")));
    ((LogisticViewHolder)localObject).contentText.setText(localLogisticsItem.content);
    return paramView;
  }

  /**
   * This replaces the list without notifying; the caller must call notifyDataSetChanged.
   */
  public final void setItems(List paramList)
  {
    this.items = paramList;
  }
}
