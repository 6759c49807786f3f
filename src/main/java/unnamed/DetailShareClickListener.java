/*
 * Opens the share screen for a commodity detail page, passing the request item, the title and the
 * first picture URL from the binder's data.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.ShareActivity;
import cn.zhui.client2821106.view.CommodityDetailPageView;

final class DetailShareClickListener implements View.OnClickListener {

    private DetailPageBinder holder;

    DetailShareClickListener(DetailPageBinder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // 分享
        Intent intent = new Intent(CommodityDetailPageView.getActivity(holder.view), ShareActivity.class);
        intent.putExtra("ActionItem", CommodityDetailPageView.getRequestItem(holder.view));
        intent.putExtra("Title", holder.data.info.title);
        // An empty picture array gives an empty image URL instead of an index error.
        intent.putExtra("ImageURL", holder.data.info.pictures.length > 0 ? holder.data.info.pictures[0]
                : "");
        CommodityDetailPageView.getActivity(holder.view).startActivity(intent);
    }
}
