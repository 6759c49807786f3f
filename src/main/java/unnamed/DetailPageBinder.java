/*
 * Fills a CommodityDetailPageView from a DetailData and is run as a Runnable after loading. run
 * first copies the coupon, link, open and shop actions, the picture array and the image list onto
 * the view. Each section then reads those stored values back to decide what is visible and which
 * click listener to attach. The listeners it creates keep this binder to reach the view and the
 * activity. The page result is shown at the end even when data is null.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CommodityDetailPageView;

public final class DetailPageBinder implements Runnable {
    /**
     * Activity handed to the image loader, ApiClient.buildImageUrl, DisplayUtils and, through the
     * listeners, ActionNavigator.
     */
    final Activity activity;
    final DetailData data;
    final CommodityDetailPageView view;

    public DetailPageBinder(CommodityDetailPageView view, DetailData data, Activity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    /**
     * With null data only the final showPageResult call runs.
     */
    public final void run() {
        if (this.data != null) {
            // These setters read fields of data.info, data.link, data.open and data.shop, so all
            // four must be non-null when run is called.
            CommodityDetailPageView.setCouponAction(this.view, this.data.info.couponAction);
            CommodityDetailPageView.setLinkAction(this.view, this.data.link.action);
            CommodityDetailPageView.setPictures(this.view, this.data.info.pictures);
            CommodityDetailPageView.setOpenAction(this.view, this.data.open.action);
            CommodityDetailPageView.setShopAction(this.view, this.data.shop.action);
            CommodityDetailPageView.setImages(this.view, this.data.images);
            if (this.data.info != null) {
                // The first picture drives the main image; an empty first entry or array skips it.
                if (CommodityDetailPageView.getPictures(this.view).length > 0 && !CommodityDetailPageView.getPictures(this.view)[0].equals("")) {
                    // The main image is a square 95 percent of the screen width, using integer
                    // division; a screenWidth of 1080 gives 95 * 1080 / 100 = 1026 px.
                    int size = 95 * CommodityDetailPageView.getActivity(this.view).screenWidth / 100;
                    // Width and height are written into the existing layout params so the picture
                    // view is square.
                    CommodityDetailPageView.getPictureView(this.view).getLayoutParams().width = size;
                    CommodityDetailPageView.getPictureView(this.view).getLayoutParams().height = size;

                    // The URL is built for the same square size used for the load, with the
                    // activity's defaultImage passed alongside.
                    CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity,
                            ApiClient.buildImageUrl(this.activity, CommodityDetailPageView.getPictures(this.view)[0], size, size),
                            CommodityDetailPageView.getPictureView(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, size, size, null, 0);
                    CommodityDetailPageView.getPictureView(this.view).setOnClickListener(new DetailPageAlbumClickListener(this));
                }
                // Title, price and summary are set only when non-empty; an empty value leaves the
                // view's existing text, and these views are never hidden.
                if (!this.data.info.title.equals("")) {
                    CommodityDetailPageView.getTitleView(this.view).setText(this.data.info.title);
                }
                if (!this.data.info.price.equals("")) {
                    CommodityDetailPageView.getPriceView(this.view).setText(this.data.info.price);
                }
                if (!this.data.info.summary.equals("")) {
                    CommodityDetailPageView.getSummaryView(this.view).setText(this.data.info.summary);
                }
                // Original price, label, hint and notice follow a second pattern: shown with their
                // text when non-empty, set to GONE otherwise.
                if (!this.data.info.originalPrice.equals("")) {
                    CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOriginalPriceView(this.view).setText(this.data.info.originalPrice);
                    // 16 = Paint.STRIKE_THRU_TEXT_FLAG
                    CommodityDetailPageView.getOriginalPriceView(this.view).getPaint().setFlags(16);
                } else {
                    CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.GONE);
                }
                if (!this.data.info.label.equals("")) {
                    CommodityDetailPageView.getLabelView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getLabelView(this.view).setText(this.data.info.label);
                } else {
                    CommodityDetailPageView.getLabelView(this.view).setVisibility(View.GONE);
                }
                if (!this.data.info.hint.equals("")) {
                    CommodityDetailPageView.getHintView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getHintView(this.view).setText(this.data.info.hint);
                } else {
                    CommodityDetailPageView.getHintView(this.view).setVisibility(View.GONE);
                }
                if (!this.data.info.notice.equals("")) {
                    CommodityDetailPageView.getNoticeView(this.view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getNoticeView(this.view).setText(this.data.info.notice);
                } else {
                    CommodityDetailPageView.getNoticeView(this.view).setVisibility(View.GONE);
                }
                // The coupon button needs both a button description and a stored coupon action; if
                // either is missing, or the button is marked not visible, it is hidden.
                if ((this.data.info.couponButton != null) && (CommodityDetailPageView.getCouponAction(this.view) != null)) {
                    if (this.data.info.couponButton.visible) {
                        CommodityDetailPageView.getCouponButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getCouponButton(this.view).setClickable(true);
                        CommodityDetailPageView.getCouponButtonText(this.view).setText(this.data.info.couponButton.text);
                        // A disabled coupon button gets the style0 background and no listener from
                        // this method.
                        if (this.data.info.couponButton.disabled) {
                            CommodityDetailPageView.getCouponButton(this.view).setBackgroundResource(R.drawable.button_style0);
                        } else {
                            // Styles 0, 1 and 2 map to button_style0, button_style1 and
                            // button_style2; any other value keeps the current background but
                            // still gets the listener.
                            switch (this.data.info.couponButton.style) {
                                case 0:
                                    CommodityDetailPageView.getCouponButton(this.view).setBackgroundResource(R.drawable.button_style0);
                                    break;
                                case 1:
                                    CommodityDetailPageView.getCouponButton(this.view).setBackgroundResource(R.drawable.button_style1);
                                    break;
                                case 2:
                                    CommodityDetailPageView.getCouponButton(this.view).setBackgroundResource(R.drawable.button_style2);
                                    break;
                            }

                            CommodityDetailPageView.getCouponButton(this.view).setOnClickListener(new DetailPageCouponClickListener(this));
                        }
                    } else {
                        CommodityDetailPageView.getCouponButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getCouponButton(this.view).setVisibility(View.GONE);
                }
                // The link section depends on a non-empty link title; its text and description are
                // filled only when non-empty, and the click listener is added only when a link
                // action was stored.
                if (this.data.link.title.equals("")) {
                    CommodityDetailPageView.getLinkLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getLinkLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.link.title.equals("")) {
                        CommodityDetailPageView.getLinkTitleView(this.view).setText(this.data.link.title);
                    }
                    if (!this.data.link.text.equals("")) {
                        CommodityDetailPageView.getLinkTextView(this.view).setText(this.data.link.text);
                    }
                    if (!this.data.link.desc.equals("")) {
                        CommodityDetailPageView.getLinkDescView(this.view).setText(this.data.link.desc);
                    }
                    if (CommodityDetailPageView.getLinkAction(this.view) != null) {
                        CommodityDetailPageView.getLinkLayout(this.view)
                                .setOnClickListener(new DetailPageLinkClickListener(this));
                    }
                }
                // The open button follows the coupon button's rules: enabled buttons are styled
                // and get OpenItemClickListener, disabled ones get style0 and no listener.
                if ((this.data.open.button != null) && (CommodityDetailPageView.getOpenAction(this.view) != null)) {
                    if (this.data.open.button.visible) {
                        CommodityDetailPageView.getOpenButton(this.view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getOpenButton(this.view).setClickable(true);
                        CommodityDetailPageView.getOpenButtonText(this.view).setText(this.data.open.button.text);
                        if (!this.data.open.button.disabled) {
                            switch (this.data.open.button.style) {
                                case 0:
                                    CommodityDetailPageView.getOpenButton(this.view).setBackgroundResource(R.drawable.button_style0);
                                    break;
                                case 1:
                                    CommodityDetailPageView.getOpenButton(this.view).setBackgroundResource(R.drawable.button_style1);
                                    break;
                                case 2:
                                    CommodityDetailPageView.getOpenButton(this.view).setBackgroundResource(R.drawable.button_style2);
                                    break;
                            }

                            CommodityDetailPageView.getOpenButton(this.view).setOnClickListener(new OpenItemClickListener(this));
                        } else {
                            CommodityDetailPageView.getOpenButton(this.view).setBackgroundResource(R.drawable.button_style0);
                        }
                    } else {
                        CommodityDetailPageView.getOpenButton(this.view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getOpenButton(this.view).setVisibility(View.GONE);
                }
                // The whole shop section depends on a non-empty shop name.
                if (this.data.shop.name.equals("")) {
                    CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getShopLayout(this.view).setVisibility(View.VISIBLE);
                    if (!this.data.shop.imageUrl.equals("")) {
                        // The size comes from the shop image view's current width passed through
                        // dipToPx, and is used for both sides of the URL and the load.
                        int i = DisplayUtils.dipToPx(this.activity, CommodityDetailPageView.getShopImage(this.view).getWidth());
                        CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, this.data.shop.imageUrl, i, i), CommodityDetailPageView.getShopImage(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, i, i, null, 0);
                    }

                    if (!this.data.shop.name.equals("")) {
                        CommodityDetailPageView.getShopNameView(this.view).setText(this.data.shop.name);
                    }

                    // The icon string is first looked up with getDrawableId; a result of 0 sends
                    // the string to the image loader with "png" and 1, sized from the icon view,
                    // and any other id is set directly as a resource.
                    if (!this.data.shop.icon.equals("")) {
                        int resId = DisplayUtils.getDrawableId(CommodityDetailPageView.getActivity(this.view), this.data.shop.icon);
                        if (resId == 0)
                            CommodityDetailPageView.getActivity(this.view).imageLoader.loadImage(this.activity, this.data.shop.icon, CommodityDetailPageView.getShopIcon(this.view), CommodityDetailPageView.getActivity(this.view).defaultImage, CommodityDetailPageView.getShopIcon(this.view).getWidth(), CommodityDetailPageView.getShopIcon(this.view).getHeight(), "png", 1);
                        else {
                            CommodityDetailPageView.getShopIcon(this.view).setImageResource(resId);
                        }
                    }

                    // The shop button gets OpenItemAltClickListener only when a shop action was
                    // stored.
                    if (CommodityDetailPageView.getShopAction(this.view) != null) {
                        CommodityDetailPageView.getShopButton(this.view).setOnClickListener(new OpenItemAltClickListener(this));

                    }

                }

                // The image list is shown only when data.images is non-null and non-empty and its
                // first ImageInfo has a non-empty URL; later entries are not checked here.
                if ((this.data.images != null) && (this.data.images.size() != 0) && (!((ImageInfo) this.data.images.get(0)).imageUrl.equals(""))) {
                    CommodityDetailPageView.getImageListLayout(this.view).setVisibility(View.VISIBLE);
                    ItemListAdapter adapter = new ItemListAdapter(this.view, CommodityDetailPageView.getActivity(this.view));
                    CommodityDetailPageView.getImageListView(this.view).setAdapter(adapter);
                } else {
                    CommodityDetailPageView.getImageListLayout(this.view).setVisibility(View.GONE);
                }

                // When info is present, the share button always gets its icon and a
                // DetailShareClickListener.
                CommodityDetailPageView.getShareButton(this.view).setImageResource(R.drawable.share_icon);
                CommodityDetailPageView.getShareButton(this.view).setOnClickListener(new DetailShareClickListener(this));
            }

        }
        // This is outside both null checks, so it runs for null data as well.
        CommodityDetailPageView.getActivity(this.view).showPageResult(CommodityDetailPageView.getPageResult(this.view));
    }
}
