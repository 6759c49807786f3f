/*
 * Feeds the detail page's grid of user avatars; each cell is a square ImageView that loads the
 * avatar and opens that user's page when tapped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2821106.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbAdapter
  extends BaseAdapter
{
  final WeShopDetailPageView detailView;
  private ArrayList<UserAvatar> items;
  
  public ThumbAdapter(WeShopDetailPageView weShopDetailPageView, ArrayList<UserAvatar> items)
  {
    this.detailView = weShopDetailPageView;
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
    UserAvatar avatar = this.items.get(position);
    // A null entry returns convertView as passed.
    if (avatar != null)
    {
      // A new view is built on every call, and convertView is ignored for non-null entries.
      ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(detailView));
      // The side is an eighth of imageWidth, so 720 gives 90-pixel squares, used for both the
      // layout and the image load.
      imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(detailView).imageWidth / 8, WeShopDetailPageView.getActivity(detailView).imageWidth / 8));
      WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), avatar.avatarUrl, imageView, WeShopDetailPageView.getActivity(detailView).imageWidth / 8, WeShopDetailPageView.getActivity(detailView).imageWidth / 8, null, 0);
      imageView.setOnClickListener(new UserClickListener(this, avatar));
      convertView = imageView;
    }
    return convertView;
  }
}
