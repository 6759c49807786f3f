/*
 * Loads a shop home page in the background, then either opens it as a new screen or embeds it in a
 * given layout. The constructor shows a loading dialog at once. doInBackground requests wsindex
 * with the action item's parameters and keeps the parsed ShopHomeResult in a field, which
 * onPostExecute reads. Mode 0 starts a BaseActivity, mode 1 starts it for a result, and a negative
 * mode adds a WeShopShopHomeView to the layout. A failed reply or a missing result shows an error
 * instead.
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
import cn.zhui.client2821106.view.WeShopShopHomeView;

public final class ShopHomeLoadTask extends AsyncTask {
    
    private Intent intent;
    private ShopHomeResult result;
    private Context context;
    private ListItem actionItem;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Shown from the constructor, so the dialog appears when the task is created, before execute;
     * onPostExecute closes it on every path.
     */
    private LoadingDialog loadingDialog;
    
    /**
     * layout and layoutParams are used only in negative mode; innerItem is only passed on in the
     * launch intent.
     */
    public ShopHomeLoadTask(final Context context, final ListItem actionItem, final int mode, final InnerItem innerItem, final LayoutRelative layout, final RelativeLayout.LayoutParams layoutParams) {
        super();
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.layoutParams = layoutParams;
        this.loadingDialog = LoadingDialog.create(this.context);
        this.loadingDialog.show();
    }
    
    @Override
    protected final Object doInBackground(final Object[] array) {
        return this.loadShopHome();
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        // The argument is only handed back to super; the checks below read the result field, which
        // is the object the background step returned.
        final ShopHomeResult shopHomeResult = (ShopHomeResult)o;
        // A null result means the request or parsing threw before a result was stored, and it is
        // reported as a network error.
        if (this.result != null) {
            if (this.result.header.success) {
                if (this.mode >= 0) {
                    this.intent = new Intent(this.context, BaseActivity.class);
                    this.intent.putExtra("ShopHomeIndex", this.result);
                    this.intent.putExtra("ActionItem", this.actionItem);
                    this.intent.putExtra("ZID", this.actionItem.zid);
                    this.intent.putExtra("ActionID", this.actionItem.actionId);
                    this.intent.putExtra("SourceID", this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam", this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem", this.innerItem);
                    // setFlags replaces any flags on the intent with this fixed value, and does so
                    // only when the item does not ask for a new task.
                    if (!this.actionItem.useNewTask) {
                        this.intent.setFlags(1073741824);
                    }
                    // Modes above 1 build the intent but start nothing; the dialog is still closed
                    // below.
                    if (this.mode == 0) {
                        this.context.startActivity(this.intent);
                    }
                    else if (this.mode == 1) {
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
                    }
                }
                else {
                    // Negative mode renders the result in place by adding a WeShopShopHomeView
                    // with the given params to the layout; the context must be a BaseActivity for
                    // the cast.
                    final WeShopShopHomeView weShopShopHomeView = new WeShopShopHomeView(this.context);
                    weShopShopHomeView.setLayoutParams(this.layoutParams);
                    weShopShopHomeView.setData((BaseActivity)this.context, this.actionItem, this.result);
                    this.layout.addView(weShopShopHomeView);
                }
            }
            else {
                ActionNavigator.showError((Activity)this.context, this.result.header.message, this.result.header);
            }
        }
        else {
            ActionNavigator.showError((Activity)this.context, this.context.getString(R.string.message_network_error), null);
        }
        this.loadingDialog.dismiss();
        super.onPostExecute(shopHomeResult);
    }
    
    private ShopHomeResult loadShopHome() {
        try {
            final Context context = this.context;
            final String actionParam = this.actionItem.actionParam;
            // Example: actionParam "sid=3" gives the base URL + "/weshop/shop/wsindex." + ext +
            // "?sid=3", followed by the common parameters.
            this.result = new ShopHomeResult(HttpClient.request(context, ApiParams.getBaseUrl(context, "") + "/weshop/shop/wsindex." + ApiParams.ext + "?" + actionParam + ApiParams.getCommonParams(context), 0, true, false));
            return this.result;
        }
        catch (Exception ex) {
            // On failure the field keeps whatever it held, null for a fresh task, and that value
            // is returned.
            ex.printStackTrace();
            this.loadingDialog.dismiss();
            return this.result;
        }
    }
}
