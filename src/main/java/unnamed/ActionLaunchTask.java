/*
 * Fetches receiver information off the UI thread, then either launches an activity carrying the
 * action's details or embeds an address-management view into a given container. The constructor
 * shows a loading dialog at once. doInBackground fills the receiverInfo field, and onPostExecute
 * reads that same field, picks a path by launchMode and dismisses the dialog at the end. A null
 * result or a failed status shows an error instead.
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
import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

public final class ActionLaunchTask extends AsyncTask {

    private Context context;
    private ListItem action;
    private int launchMode;
    private InnerItem innerItem;
    private Intent intent;
    private ReceiverInfoResult receiverInfo;
    private LoadingDialog progressDialog;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object[] params) {
        // Runs on a worker thread; the returned object is the one also kept in receiverInfo, which
        // onPostExecute passes on.
        return loadReceiverInfo();
    }

    @Override
    protected final void onPostExecute(Object resultObject) {
        ReceiverInfoResult result = (ReceiverInfoResult) resultObject;
        if (result != null) {
            if (result.status.success) {
                // launchMode 0 starts the activity directly and 1 starts it for a result. Any
                // negative value builds the embedded view instead. Values above 1 build the intent
                // but start nothing.
                if (launchMode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    intent.putExtra("ReceiverInfo", receiverInfo);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // When the action does not keep history, a flag is set on the intent before it
                    // is started.
                    if (action.keepHistory == false) {
                        this.intent.setFlags(1073741824);
                    }
                    if (launchMode == 0) {
                        this.context.startActivity(intent);
                    } else if (launchMode == 1) {
                        ((Activity)this.context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // On this path the view is set up with the hosting activity, so context must
                    // be a BaseActivity here. The view is added to the container passed to the
                    // constructor.
                    WeShopReceiverAddressMgtView rl = new WeShopReceiverAddressMgtView(context);
                    rl.setLayoutParams(layoutParams);
                    rl.setup((BaseActivity) this.context, receiverInfo);
                    this.container.addView(rl);
                }
            } else {
                ActionNavigator.showError((Activity)this.context, result.status.message,
                        result.status);
            }
        } else {
            // A null result means the fetch threw or returned nothing, and it is reported with the
            // network-error text.
            ActionNavigator.showError((Activity)this.context,
                    this.context.getString(R.string.message_network_error), null);
        }
        // Reached on every branch, closing the dialog shown in the constructor; this is the only
        // place it is dismissed.
        this.progressDialog.dismiss();
        super.onPostExecute(result);
    }

    public ActionLaunchTask(Context context, ListItem action, int launchMode, InnerItem innerItem,
                            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.action = action;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog appears as soon as the task is constructed, before execute is called.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }


    private ReceiverInfoResult loadReceiverInfo() {
        // An exception is printed and swallowed, leaving receiverInfo unchanged, null on a first
        // run, which onPostExecute reports as a network error.
        try {
            receiverInfo = ApiClient.getReceiverInfo(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return receiverInfo;
    }

}
