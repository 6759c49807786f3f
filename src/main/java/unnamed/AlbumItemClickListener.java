/*
 * Opens AlbumActivity when any gallery item is clicked. It passes "isExtends" as true and the
 * item's whole picture URL list under "piclist"; the clicked position is not passed.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.AlbumActivity;
import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class AlbumItemClickListener
  implements AdapterView.OnItemClickListener
{
    private WeShopDetailPageView detailView;

    public AlbumItemClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // toArray with a zero-length array gives a String[] holding every URL in list order, for
        // example a three-element array for three pictures.
        intent.putExtra("piclist", (String[])WeShopDetailPageView.getDetail(this.detailView).item.pictureUrls.toArray(new String[0]));
        WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);
    }
}
