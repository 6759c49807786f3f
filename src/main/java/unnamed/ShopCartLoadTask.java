/*
 * Loads the shopping cart in the background behind a loading dialog, then shows it as the display
 * mode asks. Mode 0 starts a new BaseActivity with the cart and the action's ids as extras, mode 1
 * starts the same for result, and a negative mode adds a WeShopCartView to the given container. A
 * failed status shows the server's message, and a missing result shows the network error text. The
 * context has to be a BaseActivity for the in-place view and an Activity for the error paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.WeShopCartView;

/**
 * 加载微商城购物车异步线程
 *
 */
public final class ShopCartLoadTask extends AsyncTask {
    private LoadingDialog loadingDialog;
    private Context context;
    private CartResult shopCartInfo;

    private RelativeLayout.LayoutParams layoutParams;

    //显示模式,0,新activity;1,当前activity的上一层模式;-1,在当前layout中加载模式
    private int displayMode;

    private ListItem actionItem;
    private InnerItem innerItem;
    private LayoutRelative container;

    private Intent intent;

    @Override
    protected Object doInBackground(Object[] params) {
        // The result is null if ApiClient.loadShopCart throws.
        return loadShopCart();
    }

    @Override
    protected void onPostExecute(Object result) {
        // This local shadows the field; the intent below sends the field, which loadShopCart set
        // to this same object.
        CartResult shopCartInfo = (CartResult) result;
        if (shopCartInfo != null) {
            if (!shopCartInfo.status.success) {
                //ResultState不成功
                ActionNavigator.showError((Activity) context, shopCartInfo.status.message, shopCartInfo.status);
            } else {
                // A mode of 2 or more builds the intent but starts nothing.
                if (displayMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopCartListInfo", this.shopCartInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.keepHistory) {
                        // setFlags replaces any flags already set, so this value is the intent's
                        // only flag when history is not kept.
                        intent.setFlags(1073741824);
                    }

                    if (displayMode == 0) {
                        context.startActivity(intent);
                    } else if (displayMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopCartView weShopCartView = new WeShopCartView(context);
                    weShopCartView.setLayoutParams(layoutParams);
                    weShopCartView.setup((BaseActivity) context, this.shopCartInfo);
                    container.addView(weShopCartView);
                }
            }
        } else {
            //异常导致没有购物车数据
            ActionNavigator.showError((Activity) context, context.getString(R.string.message_network_error), null);
        }

        // The constructor's dialog closes on every outcome, after any screen has been started or
        // the view added.
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Shows the dialog at once, so the task has to be built on the UI thread just before execute.
     */
    public ShopCartLoadTask(Context context, ListItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    private CartResult loadShopCart() {
        try {
            // On an exception the field keeps its earlier value, which is null on a first run, and
            // onPostExecute then shows the network error.
            shopCartInfo = ApiClient.getCart(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shopCartInfo;
    }
}
