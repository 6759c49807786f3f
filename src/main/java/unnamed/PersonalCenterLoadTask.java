/*
 * Loads a home page, then shows it in one of two ways. The constructor shows a loading dialog at
 * once, and doInBackground fetches page 1 with 20 entries for the item's action parameter.
 * onPostExecute opens the page in BaseActivity for action types 0 and 1, or embeds it as a
 * WeShopPersonalCenterView for negative types. It reports a failed status or a missing result as
 * an error and then dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.WeShopPersonalCenterView;
import cn.zhui.client2821106.R;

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

  /**
   * The dialog is shown as soon as the task is created, so the task must be executed for
   * onPostExecute to dismiss it.
   */
  public PersonalCenterLoadTask(Context context, ListItem actionItem, int actionType, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.actionType = actionType;
    this.innerItem = innerItem;
    this.layout = layout;
    this.layoutParams = layoutParams;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private PageResult loadHomePage()
  {
    try
    {
      this.homePage = ApiClient.getHomePage(this.context, this.actionItem.actionParam, 1, 20);
    }
    catch (Exception e)
    {
      // When the first load fails, homePage stays null, and onPostExecute reports that as a
      // network error.
      e.printStackTrace();
      this.dialog.dismiss();
    }
    return this.homePage;
  }

  protected final Object doInBackground(Object[] params)
  {
    return loadHomePage();
  }

  protected final void onPostExecute(Object result)
  {
    if (this.homePage != null)
    {
      if (this.homePage.status.success)
      {
        // A negative action type embeds the page into the given layout instead of starting an activity
        if (this.actionType >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("HomePage", this.homePage);
          this.intent.putExtra("ActionItem", this.actionItem);
          this.intent.putExtra("ZID", this.actionItem.zid);
          this.intent.putExtra("ActionID", this.actionItem.actionId);
          this.intent.putExtra("SourceID", this.actionItem.sourceId);
          this.intent.putExtra("ActionParam", this.actionItem.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory, FLAG_ACTIVITY_NO_HISTORY keeps the new activity off the back
          // stack once the user leaves it.
          if (!this.actionItem.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Type 0 starts the activity plainly. Type 1 starts it for a result with code 60234,
          // which needs the context to be an Activity. Other non-negative types build the intent
          // but start nothing.
          if (this.actionType == 0)
            this.context.startActivity(this.intent);
          else if (this.actionType == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          // Only this branch uses layout and layoutParams: the embedded view gets the same item
          // and page and is added to the supplied layout.
          WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(this.context);
          centerView.setLayoutParams(this.layoutParams);
          centerView.setup((BaseActivity)this.context, this.actionItem, this.homePage);
          this.layout.addView(centerView);
        }
      }
      else
      {
        ActionNavigator.showError((Activity)this.context, this.homePage.status.message, this.homePage.status);
      }
    }
    else
    {
      ActionNavigator.showError((Activity)this.context, this.context.getString(R.string.message_network_error), null);
    }
    this.dialog.dismiss();
    super.onPostExecute(result);
  }
}
