/*
 * Requests a message in the background, then either opens it in a new BaseActivity or adds it
 * inline to a container. The constructor shows a loading dialog at once, doInBackground calls
 * ApiClient.requestMessage, and onPostExecute picks the outcome on the UI thread from the mode and
 * the result status, then dismisses the dialog. Mode 0 starts the activity, mode 1 starts it for
 * result 60234, and a negative mode builds a WeShopMessageHistroyListView inside the container.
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
import cn.zhui.client2821106.view.WeShopMessageHistroyListView;

public final class MessageLoadTask extends AsyncTask {
    private Context context;

    private int mode;

    private ListItem actionItem;

    private MessageResult message;

    private Intent intent;

    private LoadingDialog progressDialog;

    private InnerItem innerItem;

    private LayoutRelative container;

    private RelativeLayout.LayoutParams layoutParams;

    public MessageLoadTask(Context context, ListItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog is shown here rather than in onPreExecute, so every constructed task must be
        // executed or the dialog stays up.
        this.progressDialog = LoadingDialog.create(context);
        this.progressDialog.show();
    }

    protected final Object doInBackground(Object[] params) {
        return this.loadMessage();
    }

    protected final void onPostExecute(Object msgObj) {
        MessageResult result = (MessageResult) msgObj;
        // A null result means the request threw or returned nothing. The error paths cast the
        // context to Activity or BaseActivity.
        if (result != null) {
            if (result.status.success) {
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("Message", message);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    if (!actionItem.useNewTask) {
                        // setFlags replaces any earlier flags; when useNewTask is true, no flag is
                        // set.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // A mode above 1 builds the Intent but starts nothing.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    // The inline path needs a BaseActivity context and a non-null container and
                    // layoutParams.
                    WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(context);
                    view.setLayoutParams(layoutParams);
                    view.bind((BaseActivity) context, message, actionItem);
                    container.addView(view);
                }
            } else {
                ActionNavigator.showError((BaseActivity) context, message.status.message, message.status);
            }
        } else {
            ActionNavigator.showError((Activity) context, context.getString(R.string.message_network_error), null);
        }
        progressDialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Failures are printed and swallowed. The method returns the message field, which stays null
     * if the request threw.
     */
    private MessageResult loadMessage() {
        try {
            message = ApiClient.requestMessage(context, actionItem.actionParam, 10, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
}
