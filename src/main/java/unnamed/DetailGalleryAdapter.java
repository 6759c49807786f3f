/*
 * Supplies the product page's gallery with one image row per picture URL in the list. Rows are
 * inflated once and reused through the ImageView kept as the row's tag. Each image is the
 * activity's imageWidth wide and 739/1000 of that tall, and is loaded through the activity's image
 * loader, which shows its default image until the image has come.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2821106.view.WeShopDetailPageView;

import java.util.List;
import cn.zhui.client2821106.R;

public final class DetailGalleryAdapter
  extends BaseAdapter
{
  private WeShopDetailPageView detailView;
  private List<String> items;
  private LayoutInflater inflater;
  
  public DetailGalleryAdapter(WeShopDetailPageView weShopDetailPageView, List<String> list)
  {
	this.detailView = weShopDetailPageView;
    this.items = list;
    // The inflater comes from the detail view's activity, fetched through
    // WeShopDetailPageView.getActivity.
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(weShopDetailPageView));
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
    ImageView photoView;
    // A new row gets its size and crop set once, and recycled rows keep them, so only the image
    // changes.
    if (convertView == null)
    {
      View view = this.inflater.inflate(R.layout.gallery_photo_item, null);
      photoView = (ImageView)view.findViewById(R.id.item_icon);
      photoView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).imageWidth;
      // Integer math truncates: a width of 1080 gives 1080 * 739 / 1000 = 798 px (798.12 cut
      // down).
      photoView.getLayoutParams().height = (WeShopDetailPageView.getActivity(detailView).imageWidth * 739 / 1000);
      photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      // Keeping the ImageView as the tag lets a recycled row skip findViewById.
      view.setTag(photoView);
      convertView = view;
    }
    else
    {
      photoView = (ImageView)convertView.getTag();
    }
    // The same width and height go to the URL builder and to the loader, so the requested image
    // matches the view's box.
    WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), ApiClient.buildImageUrl(WeShopDetailPageView.getActivity(detailView), this.items.get(position), WeShopDetailPageView.getActivity(detailView).imageWidth, WeShopDetailPageView.getActivity(detailView).imageWidth * 739 / 1000), photoView, WeShopDetailPageView.getActivity(detailView).defaultImage, WeShopDetailPageView.getActivity(detailView).imageWidth, WeShopDetailPageView.getActivity(detailView).imageWidth * 739 / 1000, null, 0);
    return convertView;
  }
}
