package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.WeShopPersonalCenterView;

/**
 * Loads the first 20 entries of a page. Depending on the action type, it then opens the page in an
 * activity or embeds it in a layout.
 */
public final class PersonalCenterLoadTask extends AsyncTask
{
  private PageResult homePage;
  private LoadingDialog dialog;
  private Context context;
  private ListItem actionItem;
  private Intent intent;
  private int actionType;
  private InnerItem innerItem;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams layoutParams;

  public PersonalCenterLoadTask(Context paramContext, ListItem paramListItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.actionItem = paramListItem;
    this.actionType = paramInt;
    this.innerItem = paramInnerItem;
    this.layout = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    // The loading dialog is shown as soon as the task is built, before execute is called.
    this.dialog = LoadingDialog.create(paramContext);
    this.dialog.show();
  }

  /**
   * On failure the previous value is returned, which is null when this is the first run.
   * onPostExecute then shows the generic error.
   */
  private PageResult loadHomePage()
  {
    try
    {
      this.homePage = ApiClient.getHomePage(this.context, this.actionItem.actionParam, 1, 20);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The dialog is dismissed again in onPostExecute; this earlier dismiss comes from the worker
      // thread.
      this.dialog.dismiss();
    }
    return this.homePage;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadHomePage();
  }

  protected final void onPostExecute(Object paramObject)
  {
    PageResult localPageResult = (PageResult)paramObject;
    if (this.homePage != null)
    {
      if (this.homePage.status.success)
      {
        // A negative action type embeds the page into the given layout instead of starting an activity
        if (this.actionType >= 0)
        {
          Intent localIntent1 = new Intent(this.context, BaseActivity.class);
          this.intent = localIntent1;
          this.intent.putExtra("HomePage", this.homePage);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Pages that should not be kept in history open with the no-history flag.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(1073741824);
          // Type 0 starts the activity and type 1 starts it for result. Any other non-negative
          // type builds the intent but opens nothing.
          if (this.actionType == 0)
            this.context.startActivity(this.intent);
          else if (this.actionType == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          WeShopPersonalCenterView localWeShopPersonalCenterView = new WeShopPersonalCenterView(this.context);
          localWeShopPersonalCenterView.setLayoutParams(this.layoutParams);
          // Embedding casts the context to BaseActivity, so this path needs an activity context.
          localWeShopPersonalCenterView.setup((BaseActivity)this.context, this.actionItem, this.homePage);
          this.layout.addView(localWeShopPersonalCenterView);
        }
      }
      else
      {
        // The context is cast to Activity to show errors, so this task requires an activity
        // context.
        ActionNavigator.showError((Activity)this.context, this.homePage.status.message, this.homePage.status);
      }
    }
    else
    {
      ActionNavigator.showError((Activity)this.context, this.context.getString(2131165199), null);
    }
    // The dialog is dismissed on every path, including errors.
    this.dialog.dismiss();
    super.onPostExecute(localPageResult);
  }
}
