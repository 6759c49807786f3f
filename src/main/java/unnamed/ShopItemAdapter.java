/*
 * List adapter for a shop's goods grid, where each entry is a ShopItemPair. Each row shows the
 * left goods and, when there is one, the right goods. A row is inflated once with a
 * ShopItemViewHolder cached in its tag and is rebound on reuse. Image box heights and requested
 * image sizes come from the home view's width, and each column gets a click listener built for its
 * own goods item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopItemAdapter extends BaseAdapter
{
	BaseActivity activity;
    /**
     * Holds ShopItemPair entries, and both the constructor and setItems replace the whole list.
     */
    private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	private WeShopShopHomeView view;

	@Override
	public final int getCount()
	{
        return this.items.size();
    }

	@Override
	public final Object getItem(int position)
	{
        return this.items.get(position);
    }

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	// every row shows two goods side by side
	@Override
	public final View getView(int position, View itemView, ViewGroup parent)
	{
		GoodsItem leftItem = ((ShopItemPair)this.items.get(position)).leftItem;
		GoodsItem rightItem = ((ShopItemPair)this.items.get(position)).rightItem;
		ShopItemViewHolder holder;
		View rowView;
		if (itemView == null)
		{
			// The ten child views are looked up only when a row is first inflated.
			holder = new ShopItemViewHolder(view);
			rowView = this.inflater.inflate(R.layout.shop_item_pair, null);
			holder.leftContainer = ((LinearLayout) rowView.findViewById(R.id.leftContainer));
			holder.leftImage = ((ImageView) rowView.findViewById(R.id.leftImage));
			holder.leftTitle = ((TextView) rowView.findViewById(R.id.leftTitle));
			holder.leftPrice = ((TextView) rowView.findViewById(R.id.leftPrice));
			holder.leftImageWrapper = (RelativeLayout) rowView.findViewById(R.id.left_image_wrapper);
			holder.rightImageWrapper = (RelativeLayout) rowView.findViewById(R.id.right_image_wrapper);
			holder.rightContainer = ((LinearLayout) rowView.findViewById(R.id.rightContainer));
			holder.rightImage = ((ImageView) rowView.findViewById(R.id.rightImage));
			holder.rightTitle = ((TextView) rowView.findViewById(R.id.rightTitle));
			holder.rightPrice = ((TextView) rowView.findViewById(R.id.rightPrice));
            rowView.setTag(holder);
		}
		else
		{
			holder = (ShopItemViewHolder)itemView.getTag();
            rowView = itemView;
       }
        if (leftItem == null)
            rowView = null;
		else
		{
            RelativeLayout.LayoutParams leftImageParams = (RelativeLayout.LayoutParams)holder.leftImage.getLayoutParams();
            LinearLayout.LayoutParams leftWrapperParams = (LinearLayout.LayoutParams)holder.leftImageWrapper.getLayoutParams();
			// Each box height is half of the view width minus 30 dp, using integer division. For a
			// width of 720 px, if 30 dp converts to 60 px, the height is (720 - 60) / 2 = 330 px.
			leftImageParams.height = ((WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 30.0F)) / 2);
			leftWrapperParams.height = ((WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 30.0F)) / 2);
            holder.leftImageWrapper.setLayoutParams(leftWrapperParams);
			holder.leftImage.setLayoutParams(leftImageParams);
            // The image is requested and shown at half of the width minus 15 dp. With 720 px and
            // 15 dp as 30 px, that is (720 - 30) / 2 = 345 px. Only the first entry of images is
            // read, so each goods item needs at least one image.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String)leftItem.images.get(0), (WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 15.0F)) / 2), holder.leftImage, (WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 15.0F)) / 2, null, 0);
            holder.leftTitle.setText(leftItem.name);
            holder.leftPrice.setText(leftItem.price.format());
            // A new listener on every bind ties the left column to the goods shown now, not to the
            // row's earlier use.
            holder.leftContainer.setOnClickListener(new ShopItemLeftClickListener(this, leftItem));
            if (rightItem == null)
            {
                // The empty right column keeps its space, so the left item stays
                // at half width.
                holder.rightContainer.setVisibility(View.INVISIBLE);
            }
            else
			{
                // This is needed because a recycled row may have had its right
                // column hidden.
                holder.rightContainer.setVisibility(View.VISIBLE);
                // The right column uses the same size arithmetic as the left, so both halves
                // match.
                RelativeLayout.LayoutParams rightImageParams = (RelativeLayout.LayoutParams)holder.rightImage.getLayoutParams();
                LinearLayout.LayoutParams rightWrapperParams = (LinearLayout.LayoutParams)holder.rightImageWrapper.getLayoutParams();
				rightImageParams.height = ((WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 30.0F)) / 2);
				rightWrapperParams.height = ((WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 30.0F)) / 2);
                holder.rightImageWrapper.setLayoutParams(rightWrapperParams);
				holder.rightImage.setLayoutParams(rightImageParams);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, (String)rightItem.images.get(0), (WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 15.0F)) / 2), holder.rightImage, (WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 15.0F)) / 2, (WeShopShopHomeView.getViewWidth(view) - DisplayUtils.dipToPx(this.activity, 15.0F)) / 2, null, 0);
                holder.rightTitle.setText(rightItem.name);
                holder.rightPrice.setText(rightItem.price.format());
                // This listener is also replaced on each bind, for the same reason as the left
                // column's.
                holder.rightContainer.setOnClickListener(new ShopItemRightClickListener(this, rightItem));
            }
        }
        return rowView;
	}

	/**
	 * Only the reference is swapped and nothing is notified here, so the caller must notify the
	 * adapter before the list redraws.
	 */
	public final void setItems(ArrayList newItems)
	{
		this.items = newItems;
	}

	/**
	 * The inflater is built from the activity, and getView uses it for every new row.
	 */
	public ShopItemAdapter(WeShopShopHomeView homeView, BaseActivity baseActivity, ArrayList itemPairs)
	{
		super();
		this.view = homeView;
		this.activity = baseActivity;
        this.items = itemPairs;
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
        this.inflater = layoutInflater;
    }
}
