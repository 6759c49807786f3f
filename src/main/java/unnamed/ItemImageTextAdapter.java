/*
 * Feeds ModuleItem objects to an adapter view as image cells with an optional HTML title. The
 * constructor fixes one cell size for all items from the screen width, the column count and the
 * aspect ratio type. getView inflates a cell once and keeps its views in an ImageTextHolder stored
 * as the tag. It then picks an image URL and passes it, with the cell size, to the page layout's
 * shared image loader.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemImageTextAdapter extends BaseAdapter
{
  private Context context;
  private ArrayList items;
  private LayoutInflater inflater;
  private int itemWidth;
  private int itemHeight;
  private int layoutMode = 0;
  private ModuleConfig config;
  private ModulePageLayout pageLayout;

  public ItemImageTextAdapter(ModulePageLayout layout, Context c, ArrayList i, int type, ModuleConfig cfg)
  {
	this.pageLayout=layout;
    this.items = i;
    this.context = c;
    this.inflater = ((LayoutInflater)c.getSystemService("layout_inflater"));

    this.config = cfg;

    // Width is the screen width split over the columns, or the full width when columnCount is zero
    // or less; for example, 1080 px over 3 columns gives 360.
    if (cfg.columnCount > 0)
      this.itemWidth = (ModulePageLayout.getScreenWidth(layout) / cfg.columnCount);
    else
      this.itemWidth = ModulePageLayout.getScreenWidth(layout);
    // The multiplication comes before the division, and fractions are dropped. For width 360,
    // types 0 and 5 give 222, types 2 and unknown types 270, type 1 360, type 3 180, type 4 202,
    // type 6 60 and type 7 120.
    switch (this.config.imageRatioType)
    {
    case 0:
    case 5:
      this.itemHeight = (1000 * this.itemWidth / 1618);
      break;
    case 1:
      this.itemHeight = this.itemWidth;
      break;
    case 2:
      this.itemHeight = (3 * this.itemWidth / 4);
      break;
    case 3:
      this.itemHeight = (this.itemWidth / 2);
      break;
    case 4:
      this.itemHeight = (9 * this.itemWidth / 16);
      break;
    case 6:
      this.itemHeight = (this.itemWidth / 6);
      break;
    case 7:
      this.itemHeight = (this.itemWidth / 3);
      break;
    default:
      this.itemHeight = (3 * this.itemWidth / 4);
    }

    this.layoutMode = type;
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int item) {
    return this.items.get(item);
  }

  public final long getItemId(int item) {
    return item;
  }

  public final View getView(int position, View view, ViewGroup parent)
  {
	  ImageTextHolder h = null;
    ModuleItem item = (ModuleItem)this.items.get(position);
    String imgUrl = "";

    // Sizes and title visibility are set only on inflation, so a recycled view keeps what was set
    // when it was first created.
    if (view == null) {
      h = new ImageTextHolder(this, (byte)0);
      view = this.inflater.inflate(R.layout.image_text_item_layout2, null);
      h.image = ((ImageView)view.findViewById(R.id.img));

      h.image.getLayoutParams().width = this.itemWidth;
      h.image.getLayoutParams().height = this.itemHeight;
      h.text = ((TextView)view.findViewById(R.id.text1));

      // Modes 0, 1 and 3 show the title at cell width unless hideTitle is set. Mode 2 always hides
      // it, and other modes leave it as inflated.
      switch (this.layoutMode)
      {
      case 0:
      case 1:
      case 3:
        if (!this.config.hideTitle) {
          h.text.setVisibility(View.VISIBLE);
          h.text.getLayoutParams().width = this.itemWidth;
        } else {
          h.text.setVisibility(View.GONE);
        }
        break;
      case 2:
        h.text.setVisibility(View.GONE);
      }

      view.setTag(h);
    } else {
      h = (ImageTextHolder)view.getTag();
    }

    // without an own image, fall back to the image of the linked module
    if ((item.action.actionType == 2) && (item.action.module != null) && (item.imageUrl.equals(""))) {
      // A linked module's cover takes priority: when a cover exists, the module's own imageUrl is
      // never read, even if the cover URL is empty.
      if (item.action.module.cover != null) {
        if (!item.action.module.cover.imageUrl.equals(""))
          imgUrl = item.action.module.cover.imageUrl;
      }
      else if (!item.action.module.imageUrl.equals("")) {
        imgUrl = item.action.module.imageUrl;
      }
    }
    else {
      imgUrl = item.imageUrl;
    }

    // With no URL, no load is started and a reused view's image of an earlier item is cleared.
    if (!imgUrl.equals(""))
    {
      ModulePageLayout.getImageLoader(this.pageLayout).loadImage(this.context, ApiClient.buildImageUrl(this.context, imgUrl, this.itemWidth, this.itemHeight), h.image, ModulePageLayout.getDefaultImage(this.pageLayout), this.itemWidth, this.itemHeight, null, 0);
    }
    else
    {
      h.image.setImageDrawable(null);
    }

    // The title text is only updated in modes 0, 1 and 3. A non-null title is assumed here.
    if (this.layoutMode <= 1 || this.layoutMode == 3) {
      if (!this.config.hideTitle) {
        if (!item.title.equals("")) {
          h.text.setVisibility(View.VISIBLE);
          h.text.setText(Html.fromHtml(item.title));
        } else {
          h.text.setVisibility(View.GONE);
        }
      }
    }
    return view;
  }
  public final int getItemWidth(){
	  return itemWidth;
  }
}
