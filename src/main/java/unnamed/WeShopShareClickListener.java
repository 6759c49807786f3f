/*
 * Starts ShareActivity on click with the item's title, description, first picture URL when there
 * is one, and the page's share action as "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.ShareActivity;
import cn.zhui.client2821106.view.WeShopDetailPageView;

public final class WeShopShareClickListener
  implements View.OnClickListener
{
    private WeShopDetailPageView detailView;

    public WeShopShareClickListener(WeShopDetailPageView detailView)
    {
        this.detailView = detailView;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.detailView), ShareActivity.class);
        intent.putExtra("Title", WeShopDetailPageView.getDetail(this.detailView).item.title);
        // ImageURL is added only when there is at least one picture, and it is always the first
        // one.
        if (WeShopDetailPageView.getDetail(this.detailView).item.pictureUrls.size() > 0)
            intent.putExtra("ImageURL", (String)WeShopDetailPageView.getDetail(this.detailView).item.pictureUrls.get(0));
        intent.putExtra("Description", WeShopDetailPageView.getDetail(this.detailView).item.description);
        // The share action comes from the detail view, not from the item.
        intent.putExtra("ActionItem", WeShopDetailPageView.getShareAction(this.detailView));
        WeShopDetailPageView.getActivity(this.detailView).startActivity(intent);
    }
}
