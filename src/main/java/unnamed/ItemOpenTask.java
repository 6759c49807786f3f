/*
 * Fetches one item's details in the background and then opens them. The constructor shows a
 * loading dialog at once, and doInBackground requests the details by the action item's source id.
 * onPostExecute then does one of three things: it starts BaseActivity with the item and action
 * extras, adds a detail page view to the given container, or shows an error. It dismisses the
 * dialog after each of these outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.WeShopDetailPageView;
import cn.zhui.client2821106.R;

public final class ItemOpenTask extends AsyncTask {
    private LoadingDialog progressDialog;
    private ItemDetailResult itemInfo;
    private Context context;
    private ListItem actionItem;
    /**
     * Any negative value shows the item inline; 0 starts the activity plainly, and 1 starts it for
     * a result.
     */
    private int openMode;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    protected final Object doInBackground(Object[] params) {
        return loadItemDetails();
    }

    protected final void onPostExecute(Object result) {
        ItemDetailResult result2 = (ItemDetailResult) result;
        // The field is checked rather than the result argument; both hold what loadItemDetails
        // returned, and null means the request or its parsing threw.
        if (itemInfo != null) {
            if (itemInfo.status.success) {
                if (openMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WeShopItemInfo", itemInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (actionItem.useNewTask == false)
                        intent.setFlags(0x40000000); // FLAG_ACTIVITY_NO_HISTORY
                    // Request code 60234 is passed as given; modes 0 and 1 both need the context
                    // to be an Activity for the error paths, and mode 1 also needs it to start the
                    // activity.
                    if (openMode == 0)
                        context.startActivity(intent);
                    else if (openMode == 1)
                        ((Activity) context).startActivityForResult(intent,
                                60234);
                } else {
                    // a negative open mode shows the item inline in the container
                    WeShopDetailPageView weShopDetailPageView = new WeShopDetailPageView(
                            context);
                    weShopDetailPageView.setLayoutParams(layoutParams);
                    // Inline mode needs the context to be a BaseActivity and needs a non-null
                    // container.
                    weShopDetailPageView.showItem((BaseActivity) context,
                            actionItem, itemInfo);
                    container.addView(weShopDetailPageView);
                }
            } else
                ActionNavigator.showError((Activity) context,
                        itemInfo.status.message, itemInfo.status);
        } else {
            ActionNavigator.showError((Activity) context,
                    context.getString(R.string.message_network_error), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(result2);
    }

    public ItemOpenTask(Context context, ListItem actionItem, int openMode,
            InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = context;
        this.actionItem = actionItem;
        this.openMode = openMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears on construction, before execute is called, and onPostExecute
        // dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ItemDetailResult loadItemDetails() {
        try {
            Context context = this.context;
            // A source id that is not a number throws here, which leaves itemInfo null and leads
            // to the network error; a source id of "42" requests itemId=42.
            long itemId = Long.parseLong(actionItem.sourceId);
            String itemDetailUrl = ApiParams.getBaseUrl(context, "") + "/weshop/item/WsItemDetails." + ApiParams.ext + "?itemId=" + itemId + ApiParams.getCommonParams(context);
            itemInfo = new ItemDetailResult(HttpClient.request(context,
                    itemDetailUrl, 0, true, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemInfo;
    }
}
