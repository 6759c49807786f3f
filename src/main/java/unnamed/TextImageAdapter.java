/*
 * Shows ModuleItem objects as rows with an optional icon, title and subtitle. The constructor
 * picks one icon size in pixels from the config's icon size type. getView inflates a row when
 * needed and caches its three views in an IconTextHolder kept as the tag. It then shows or hides
 * each part according to the item's data.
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
import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextImageAdapter extends BaseAdapter
{
  private ArrayList items;
  private LayoutInflater inflater;
  private Context context;
  private int itemSize;
  private ModuleConfig config;
  private ModulePageLayout pageLayout;

  public TextImageAdapter(ModulePageLayout layout, Context c, ArrayList i, ModuleConfig cfg)
  {
	  this.pageLayout=layout;
    this.context = c;
    this.items = i;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    this.config = cfg;

    // Types 1, 2 and 3 give 32, 64 and 96 dp, converted to pixels; any other type also uses 96 dp.
    switch (this.config.iconSizeType)
    {
    case 1:
      this.itemSize = DisplayUtils.dipToPx(this.context, 32.0F);
      break;
    case 2:
      this.itemSize = DisplayUtils.dipToPx(this.context, 64.0F);
      break;
    case 3:
      this.itemSize = DisplayUtils.dipToPx(this.context, 96.0F);
      break;
    default:
      this.itemSize = DisplayUtils.dipToPx(this.context, 96.0F);
    }
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int item)
  {
    return this.items.get(item);
  }

  public final long getItemId(int id)
  {
    return id;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
    IconTextHolder holder;
    
    ModuleItem item = (ModuleItem)this.items.get(position);

    // A view with no holder tag is treated as no view, and a fresh row is inflated.
    if ((view == null) || (view.getTag() == null)) {
      holder = new IconTextHolder(this);

      view = this.inflater.inflate(R.layout.default_item_layout3, null);
      holder.title = ((TextView)view.findViewById(R.id.text1));
      holder.subtitle = ((TextView)view.findViewById(R.id.text2));
      holder.icon = ((ImageView)view.findViewById(R.id.icon));

      view.setTag(holder);
    } else {
      holder = (IconTextHolder)view.getTag();
    }

    // imageUrl is compared without a null check, so it must be non-null. An empty URL hides the
    // icon and starts no load; otherwise the loader gets the icon size as width and 0 as height.
    if (!item.imageUrl.equals("")) {
      holder.icon.setVisibility(View.VISIBLE);
      ModulePageLayout.getImageLoader(this.pageLayout).loadImage(this.context, ApiClient.buildIconUrl(this.context, item.imageUrl, this.itemSize), holder.icon, ModulePageLayout.getDefaultImage(this.pageLayout), this.itemSize, 0, null, 0);
    } else {
      holder.icon.setVisibility(View.GONE);
    }

    // Title and subtitle are each hidden when null or empty; otherwise they are set and given the
    // config's colours.
    if ((item.title != null) && (!item.title.equals(""))) {
      holder.title.setVisibility(View.VISIBLE);
      holder.title.setText(item.title);
      holder.title.setTextColor(this.config.titleColor);
    } else {
      holder.title.setVisibility(View.GONE);
    }

    if ((item.subtitle != null) && (!item.subtitle.equals(""))) {
      holder.subtitle.setVisibility(View.VISIBLE);
      holder.subtitle.setText(item.subtitle);
      holder.subtitle.setTextColor(this.config.subtitleColor);
    } else {
      holder.subtitle.setVisibility(View.GONE);
    }
    return view;
  }
}
