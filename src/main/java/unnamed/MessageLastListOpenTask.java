/*
 * AsyncTask that shows a loading dialog when it is built and fetches an item list in the
 * background. On the main thread it then uses mode to decide what to do with the result. A mode of
 * 0 or 1 opens BaseActivity with the result and the list item's action data as extras, and a
 * negative mode adds a message list view to the given container. A failed response or a null
 * result shows an error through ActionNavigator. The dialog is dismissed after each outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.WeShopMessageLastListView;
import cn.zhui.client2821106.R;

public final class MessageLastListOpenTask extends AsyncTask
{
	private ListItem item;
	private ItemResponse result;
	private Intent intent;
	private Context context;
	private int mode;
	private InnerItem innerItem;
	private LoadingDialog dialog;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public MessageLastListOpenTask(Context context, ListItem listItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.item = listItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is constructed, before execute is called, and
		// onPostExecute closes it.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	private ItemResponse fetchResult()
	{
		try
		{
			// Any exception is printed and leaves result unchanged, null on a first run, which
			// onPostExecute then reports as a network error.
			this.result = ApiClient.fetchItemList(this.context, 20, 1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return this.result;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return fetchResult();
	}

	// a negative mode shows the list inline instead of opening a new activity
	@Override
	protected final void onPostExecute(Object resultObject)
	{
		ItemResponse response = (ItemResponse)resultObject;
		if (response != null)
		{
			if (response.result.success)
				if (this.mode >= 0)
				{
					this.intent = new Intent(this.context, BaseActivity.class);
					// this.result is the same object that doInBackground returned, so this extra
					// carries the response that was just checked.
					this.intent.putExtra("LastMsgItemInfo", this.result);
					this.intent.putExtra("ActionItem", this.item);
					this.intent.putExtra("ZID", this.item.zid);
					this.intent.putExtra("ActionID", this.item.actionId);
					this.intent.putExtra("SourceID", this.item.sourceId);
					this.intent.putExtra("ActionParam", this.item.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
                    // FLAG_ACTIVITY_NO_HISTORY
                    if (!this.item.useNewTask)
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 casts context to Activity and uses request code 60234, which
					// ActivityResultHandler matches on.
					if (this.mode == 0)
					{
                        this.context.startActivity(this.intent);
                    }
					else if (this.mode == 1)
                        ((Activity)this.context).startActivityForResult(this.intent, 60234);
				}
				else
				{
					// The inline path casts context to BaseActivity, so the task must have been
					// built with one.
					WeShopMessageLastListView listView = new WeShopMessageLastListView(this.context);
                    listView.setLayoutParams(this.layoutParams);
					listView.bind((BaseActivity)this.context, this.result);
					this.container.addView(listView);
				}
			else
				ActionNavigator.showError((Activity)this.context, response.result.message, response.result);
		}
		else
			ActionNavigator.showError((Activity)this.context, this.context.getString(R.string.message_network_error), null);
		// This runs after any error has been shown, in both failure branches as well as on
		// success.
		this.dialog.dismiss();
		super.onPostExecute(response);
	}
}
