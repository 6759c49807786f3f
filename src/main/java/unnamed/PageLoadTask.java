/*
 * Loads a page for a ListItem in the background, then opens it in a new BaseActivity or adds a
 * matching detail view to a given container. The constructor shows a loading dialog at once.
 * doInBackground fetches the page through ApiClient into pageInfo. onPostExecute reads pageInfo,
 * chooses the outcome by mode and viewType, reports failures through ActionNavigator.showError and
 * dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.CommodityDetailPageView;
import cn.zhui.client2821106.view.ContentShowView;
import cn.zhui.client2821106.view.PersonDetailPageView;
import cn.zhui.client2821106.view.WeiboDetailPageView;

public final class PageLoadTask extends AsyncTask {
	private HtmlPage pageInfo;
	private String extraParam;
	private Context context;
	private ListItem action;
	/**
	 * A negative mode embeds a view in container. Zero starts the activity, one starts it for a
	 * result, and any other non-negative value builds the intent without starting it.
	 */
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(Object[] objs) {
		// Runs on AsyncTask's worker thread. The page is also kept in pageInfo, which
		// onPostExecute reads instead of its argument.
		return loadPageInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		HtmlPage hp = (HtmlPage) result;
		ContentShowView csv;
		PersonDetailPageView pdpv;
		CommodityDetailPageView cdpv;
		WeiboDetailPageView wdpv;
		// A null pageInfo means loadPageInfo caught an exception or the fetch returned nothing, so
		// a generic network error is shown. A page whose status fails shows its own message
		// instead.
		if (pageInfo != null)
			if (pageInfo.status.success) {
				if (mode >= 0) {
					(intent = new Intent(this.context, BaseActivity.class))
							.putExtra("HtmlPageInfo", pageInfo);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!action.keepHistory)
						intent.setFlags(1073741824);
					if (mode == 0)
						context.startActivity(intent);
					else if (mode == 1)
						((android.app.Activity) context).startActivityForResult(
								intent, 60234);
				} else {
					// viewType picks the view class: 2 commodity, 3 weibo, 301 person, and 0 or
					// any other value the content view. The types 2, 3 and 301 match the
					// detail-page branch of loadPageInfo.
					switch (action.viewType) {
					case 0:
						(csv = new ContentShowView(context)).setLayoutParams(layoutParams);
						csv.init((BaseActivity)context, action, pageInfo);
						container.addView(csv);
						break;
					case 2:
						(cdpv = new CommodityDetailPageView(context)).setLayoutParams(layoutParams);
						cdpv.init((BaseActivity)context, action, pageInfo);
						container.addView(cdpv);
						break;
					case 3:
						(wdpv = new WeiboDetailPageView(context)).setLayoutParams(layoutParams);
						wdpv.init((BaseActivity)context, action, pageInfo);
						container.addView(wdpv);
						break;
					case 301:
						(pdpv = new PersonDetailPageView(context)).setLayoutParams(layoutParams);
						pdpv.init((BaseActivity)context, action, pageInfo);
						container.addView(pdpv);
						break;
					default:
						(csv = new ContentShowView(context)).setLayoutParams(layoutParams);
						csv.init((BaseActivity)context, action, pageInfo);
						container.addView(csv);
						break;
					}
				}
			} else
				ActionNavigator.showError((Activity)context,
								pageInfo.status.message, pageInfo.status);
		else
			ActionNavigator.showError((Activity)context, context
						.getString(R.string.message_network_error), null);
		// Dismissed after every outcome, success or error, so the dialog shown in the constructor
		// always closes here.
		dialog.dismiss();
		super.onPostExecute(hp);
	}
	
	public PageLoadTask(Context c, ListItem action, String param, int m,
			InnerItem item, LayoutRelative gridLayout,
			RelativeLayout.LayoutParams rlp)
	{
		context = c;
		this.action = action;
		mode = m;
		innerItem = item;
		container = gridLayout;
		layoutParams = rlp;
		extraParam = param;
		// The dialog appears as soon as the task is constructed, before execute is called, and
		// stays up until onPostExecute.
		dialog = LoadingDialog.create(c);
		dialog.show();
	}

	private HtmlPage loadPageInfo() {
		try {
			// Types 2, 3 and 301 load a detail page with width 200 and an empty source id.
			// extraParam is appended as plain text, so "a=1" plus "&b=2" sends "a=1&b=2".
			switch (this.action.viewType) {
			case 2:
				pageInfo = ApiClient.loadDetailPage(context,
						action.zid, action.actionId, "", action.actionParam + extraParam
								, 1, 0, "", "", 200, action, true);
				break;
			case 3:
			case 301:
				pageInfo = ApiClient.loadDetailPage(context,
						action.zid, action.actionId, "", action.actionParam + extraParam
								, 1, 0, "", "", 200, action, true);
				break;
			default:
				// Other types load an HTML page fitted to the screen and pass the action's
				// sourceId.
				DisplayMetrics displayMetrics = new DisplayMetrics();
				((Activity) context).getWindowManager()
						.getDefaultDisplay().getMetrics(displayMetrics);
				// The page is 40 pixels narrower than the screen: a width of 720 gives 680. Only a
				// result of exactly 0, from a 40-pixel width, falls back to 280.
				int contentWidth = displayMetrics.widthPixels - 40;
				if (contentWidth == 0)
					contentWidth = 280;
				// Read from the htmlshow preferences, defaulting to 0 when unset, and passed to
				// loadHtmlPage.
				int noOptimize = context.getSharedPreferences("htmlshow", 0)
						.getInt("NoOptimize", 0);
				pageInfo = ApiClient.loadHtmlPage(context,
						action.zid, action.actionId, action.sourceId, action.actionParam + extraParam
								, 1, noOptimize, "", "", contentWidth, action, false);
			}
		} catch (Exception ex) {
			// The stack trace is printed and pageInfo keeps its earlier value, which is null on
			// the first run, so onPostExecute shows the network error.
			ex.printStackTrace();
		}
		return pageInfo;
	}
}
