package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeiboDetailPageView;

/**
 * Handles the page's menu dialog. Indexes in which must follow the order the entries were added,
 * with actions first.
 */
public final class ItemMenuClickListener implements DialogInterface.OnClickListener
{
	private WeiboDetailPageView page;
	private StatusResult menu;
	private Context context;
	private CharSequence[] items;

	public ItemMenuClickListener(WeiboDetailPageView pageView, StatusResult statusResult, Context context, CharSequence[] menuItems)
	{
		this.page = pageView;
		this.menu = statusResult;
		this.context = context;
		this.items = menuItems;
	}

	// entries past the action list load the page's content in the background
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The first actions.size() entries map one-to-one to actions. The entry right after them
		// starts the load only when noRetry is false. Other indexes navigate nowhere.
		if (which < this.menu.actions.size())
			ActionNavigator.open(this.context, (ListItem)this.menu.actions.get(which), null);
		else if ((which == this.menu.actions.size()) && (!this.menu.noRetry))
			new Thread(WeiboDetailPageView.createLoadTask(this.page)).start();
		else
		{
			CharSequence[] temp = this.items;
		}
	}
}
