/*
 * Fills the shake view's result area for the current shake item and chooses the content by the
 * view's result type. Type 11 shows a product, 12 a coupon, 18 a banner and 19 a link image. Each
 * branch loads its images through the activity's image loader and attaches a listener that opens
 * the item's first action. After any type, including unknown ones, the result layout is made
 * visible and the loading flag that ShakeRequestTask set is cleared.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CShakeView;

/**
 * 
 *         摇一摇结果渲染器
 */
public final class ShakeResultRenderer implements Runnable {
	final CShakeView shakeView;

	public ShakeResultRenderer(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public final void run() {
		// With no shake item nothing is shown and the loading flag stays set.
		if (CShakeView.getShakeItem(this.shakeView) != null) {
			switch (CShakeView.getResultType(this.shakeView)) {
			// The product image is requested and displayed at the view's image size in both
			// directions.
			case 11:
				CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView),
						ApiClient.buildImageUrl(CShakeView.getActivity(this.shakeView),
								CShakeView.getShakeItem(this.shakeView).content.product.imageUrl,
								CShakeView.getImageSize(this.shakeView),
								CShakeView.getImageSize(this.shakeView)),
						CShakeView.getItemImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage,
						CShakeView.getImageSize(this.shakeView),
						CShakeView.getImageSize(this.shakeView), null, 0);
				CShakeView.getItemTitle(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.product.title);
				// The description is the shake_item_intro string followed directly by the product
				// description, with no separator added.
				CShakeView.getItemDescription(this.shakeView).setText(CShakeView.getActivity(this.shakeView)
						.getString(R.string.shake_item_intro)
						+ CShakeView.getShakeItem(this.shakeView).content.product.description);
				CShakeView.getItemLayout(this.shakeView).setOnClickListener(new ShakeItemClickListener(this));
				break;
			case 12:
				// The coupon icon uses a fixed 32 dp square converted by dipToPx, and defaultIcon
				// rather than defaultImage.
				int i = DisplayUtils.dipToPx(CShakeView.getActivity(this.shakeView), 32.0F);
				CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView),
						ApiClient.buildImageUrl(CShakeView.getActivity(this.shakeView),
								CShakeView.getShakeItem(this.shakeView).content.coupon.iconUrl, i, i),
						CShakeView.getCouponIcon(this.shakeView), CShakeView.getActivity(this.shakeView).defaultIcon, i, i, null, 0);
				// A colon is appended so that the name reads as a prefix to the coupon text.
				CShakeView.getCouponName(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.coupon.name + ":");
				CShakeView.getCouponText(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.coupon.text);
				// The larger coupon image is optional: it is shown and loaded only when its URL is
				// non-empty, and hidden otherwise.
				if (!CShakeView.getShakeItem(this.shakeView).content.coupon.imageUrl.equals("")) {
					CShakeView.getCouponImage(this.shakeView).setVisibility(View.VISIBLE);
					CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient
							.buildImageUrl(CShakeView.getActivity(this.shakeView),
									CShakeView.getShakeItem(this.shakeView).content.coupon.imageUrl,
									CShakeView.getImageSize(this.shakeView),
									CShakeView.getImageSize(this.shakeView)), CShakeView
							.getCouponImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView
							.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
				} else {
					CShakeView.getCouponImage(this.shakeView).setVisibility(View.GONE);
				}
				CShakeView.getCouponLayout(this.shakeView).setOnClickListener(new ShakeCouponClickListener(this));
				break;
			case 18:
				CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient
						.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getShakeItem(this.shakeView).content.banner.imageUrl, CShakeView
								.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView
						.getBannerImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView
						.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
				CShakeView.getBannerTitle(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.banner.title);
				// A highlighted banner gets the gender_male drawable; otherwise gender_female.
				if (CShakeView.getShakeItem(this.shakeView).content.banner.highlighted)
					CShakeView.getBannerIcon(this.shakeView).setImageResource(R.drawable.gender_male);
				else
					CShakeView.getBannerIcon(this.shakeView).setImageResource(R.drawable.gender_female);
				CShakeView.getBannerSummary(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.banner.summary);
				CShakeView.getBannerDetail(this.shakeView).setText(CShakeView.getShakeItem(this.shakeView).content.banner.detail);
				CShakeView.getBannerLayout(this.shakeView).setOnClickListener(new ShakeBannerClickListener(this));
				break;
			// The link type reuses the coupon content's imageUrl for its picture and sets no text.
			case 19:
				CShakeView.getActivity(this.shakeView).imageLoader.loadImage(CShakeView.getActivity(this.shakeView), ApiClient
						.buildImageUrl(CShakeView.getActivity(this.shakeView), CShakeView.getShakeItem(this.shakeView).content.coupon.imageUrl, CShakeView
								.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView)), CShakeView
						.getLinkImage(this.shakeView), CShakeView.getActivity(this.shakeView).defaultImage, CShakeView
						.getImageSize(this.shakeView), CShakeView.getImageSize(this.shakeView), null, 0);
				CShakeView.getLinkLayout(this.shakeView).setOnClickListener(new ShakeLinkClickListener(this));
				break;
			// Unknown types fill nothing but still reach the code that shows the result layout.
			default:
				break;
			}
			CShakeView.getResultLayout(this.shakeView).setVisibility(View.VISIBLE);
			CShakeView.setLoading(this.shakeView, false);
		}
	}
}
