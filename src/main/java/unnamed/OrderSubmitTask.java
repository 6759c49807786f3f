/*
 * One class serves two separate paths. Built with the six-argument constructor and executed as an
 * AsyncTask, it shows a loading dialog and fetches the order confirmation in the background. On
 * success it then either starts a BaseActivity carrying the confirmation (display mode 0 or 1) or
 * adds a WeShopOrderSubmitView to the container (mode below 0). Built from an
 * OrderSubmitClickListener and run as a Runnable, it instead submits the confirmed order read from
 * that listener's view. The two paths share no fields, so the AsyncTask path's context, item and
 * dialog are all null on the Runnable path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.WeShopPayActivity;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.WeShopOrderSubmitView;

/**
 * 生成微商城订单异步线程
 *
 */
public final class OrderSubmitTask extends AsyncTask implements Runnable {
    private LoadingDialog loadingDialog;
    private Context context;
    private ListItem actionItem;

    private RelativeLayout.LayoutParams layoutParams;

    //显示模式,0,新activity;1,当前activity的上一层模式;-1,在当前layout中加载模式
    private int displayMode;

    private InnerItem innerItem;

    private LayoutRelative container;
    private OrderConfirmInfo orderInfo;
    private Intent intent;
    private OrderSubmitClickListener submitListener;

    @Override
    protected Object doInBackground(Object[] params) {
        return loadOrderConfirm();
    }

    @Override
    protected void onPostExecute(Object result) {
        // This local shadows the field of the same name; the intent below sends the field, which
        // loadOrderConfirm set to this same object.
        OrderConfirmInfo orderInfo = (OrderConfirmInfo) result;
        if (orderInfo != null) {
            if (!orderInfo.resultState.success) {
                //ResultState不成功
                ActionNavigator.showError((Activity) context, orderInfo.resultState.message, orderInfo.resultState);
            } else {
                // Modes 0 and 1 open a new screen and any negative mode builds the view in place.
                // A mode of 2 or more builds the intent but starts nothing.
                if (displayMode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("WsOrderInfo", this.orderInfo);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // setFlags replaces rather than adds, so this value becomes the intent's only
                    // flag when history is not kept.
                    if (!actionItem.keepHistory) {
                        intent.setFlags(1073741824);
                    }

                    if (displayMode == 0) {
                        context.startActivity(intent);
                    } else if (displayMode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    WeShopOrderSubmitView weShopOrderSubmitView = new WeShopOrderSubmitView(context);
                    weShopOrderSubmitView.setLayoutParams(layoutParams);
                    // setup receives the context cast to BaseActivity, so in this mode the context
                    // has to be one or the cast throws.
                    weShopOrderSubmitView.setup((BaseActivity) context, this.orderInfo);
                    container.addView(weShopOrderSubmitView);
                }
            }
        } else {
            //异常导致没有生成订单数据
            ActionNavigator.showError((Activity) context, context.getString(R.string.message_network_error), null);
        }

        // The dialog shown by the constructor is closed on every outcome: success, refused result
        // or network error.
        loadingDialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Shows the loading dialog at once, so it has to be built on the UI thread just before
     * execute; onPostExecute closes the dialog.
     */
    public OrderSubmitTask(Context context, ListItem actionItem, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.actionItem = actionItem;
        this.displayMode = displayMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        loadingDialog = LoadingDialog.create(context);
        loadingDialog.show();
    }

    /** The submit of the order that the listener's view confirms, run on its own thread. */
    public OrderSubmitTask(OrderSubmitClickListener listener) {
        submitListener = listener;
    }

    /**
     * Sends the confirmed direct order (the action's item and option) to its receiver, as the cart's
     * submit sends a cart's: the pay screen opens when the order is to be paid, else the end screen;
     * a refused order shows the server's message.
     */
    @Override
    public void run() {
        // All the submit's data comes from the listener's view: its host activity and the
        // confirmed order's receiver address id and order identity.
        WeShopOrderSubmitView view = submitListener.view;
        BaseActivity activity = WeShopOrderSubmitView.getHostActivity(view);
        OrderConfirmInfo info = WeShopOrderSubmitView.getOrderInfo(view);
        try {
            // The activity's ActionParam extra follows the extension directly, then ReceiverId and
            // OrderIdentity, then the common parameters. For example, "?ItemID=5" with receiver 7
            // and identity "x" gives "...?ItemID=5&ReceiverId=7&OrderIdentity=x" followed by the
            // common parameters.
            CartSubmitResult result = new CartSubmitResult(HttpClient.request(activity, ApiParams.getBaseUrl(activity, "") + "/weshop/order/WsOrderSubmit." + ApiParams.ext
                    + activity.getIntent().getStringExtra("ActionParam") + "&ReceiverId=" + info.address.id + "&OrderIdentity=" + info.orderIdentity + ApiParams.getCommonParams(activity), 0, true, false));
            // The progress dialog is closed here before any branch and again in the catch, so it
            // closes whether the request succeeds or throws.
            WeShopOrderSubmitView.getProgressDialog(view).dismiss();
            if (!result.header.success) {
                // Only the message dialog is posted to the UI thread; both screen starts below are
                // called from whatever thread runs this method.
                activity.runOnUiThread(() -> WeShopOrderSubmitView.showMessage(view, activity, result.header.message));
            } else if (result.needPay) {
                // Both screens are started for result with request code 60234, the same code the
                // confirm path uses for mode 1.
                activity.startActivityForResult(new Intent(activity, WeShopPayActivity.class).putExtra("TIDs", result.tids).putExtra("PayTypeList", result.payTypes), 60234);
            } else {
                // The end screen gets a fresh ListItem whose only set field is actionType 200003,
                // plus a buyok extra of true.
                ListItem end = new ListItem();
                end.actionType = 200003;
                activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("buyok", true).putExtra("ActionItem", end), 60234);
            }
        } catch (Exception e) {
            // A failed request is only logged; the user sees no message.
            WeShopOrderSubmitView.getProgressDialog(view).dismiss();
            e.printStackTrace();
        }
    }

    /**
     * actionParam is joined right after the extension and the common parameters right after it,
     * with no separators added here.
     */
    private OrderConfirmInfo loadOrderConfirm() {
        try {
            Context context=this.context;
            String paramKey = actionItem.actionParam;
            String apiPath = ApiParams.getBaseUrl(context, "") + "/weshop/order/WsOrderConfirm." + ApiParams.ext + paramKey + ApiParams.getCommonParams(context);

			String jsonData = HttpClient.fetch(context, apiPath, 0, true, false);

			orderInfo = new OrderConfirmInfo(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the field, which stays null when the fetch or parse threw.
        return orderInfo;
    }
}
