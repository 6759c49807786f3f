/*
 * Fetches the first page (20 entries) of the shop's favourite-item list in the background while a
 * loading dialog is shown, then acts on the result on the UI thread. A successful page launches
 * BaseActivity with the page and request details as extras: mode 0 starts it plainly and mode 1
 * starts it for a result. A negative mode instead renders the page into a new CListView added to
 * the given container. A refused page or a missing result shows an error, and the dialog is
 * dismissed at the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.component.LayoutRelative;
import cn.zhui.client2821106.view.CListView;

public final class WeShopFavListTask extends AsyncTask {
	private ListPage result;
	private Context context;
	private ListItem request;
	private int mode;
	private InnerItem item;
	private LoadingDialog progressDialog;
	private Intent intent;
	private LayoutRelative container;
	private android.widget.RelativeLayout.LayoutParams layoutParams;

	public WeShopFavListTask(Context context, ListItem request, int mode, InnerItem item, LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.request = request;
		this.mode = mode;
		this.item = item;
		this.container = container;
		this.layoutParams = layoutParams;
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	private ListPage loadFavList() {
		try {
			Context context = this.context;
			String actionParam = request.actionParam;
			// The request's own action parameter is followed by fixed paging, CurrentPage=1 and
			// PageSize=20, and then by the common parameters.
			String url = ApiParams.getBaseUrl(context, "") + "/weshop/item/WsItemFavList" + "." + ApiParams.ext + "?" + actionParam + "&" + "CurrentPage" + "=" + 1 + "&" + "PageSize" + "=" + String.valueOf(20) + ApiParams.getCommonParams(context);
			result = new ListPage(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the field stays null, which onPostExecute reports as a network error; the
			// dialog is dismissed here and again there.
			progressDialog.dismiss();
		}
		return result;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadFavList();
	}

	@Override
	protected final void onPostExecute(Object object) {
		// The local copy is the same object as the field; the branches below read the field, and
		// the local goes only to the superclass call.
		ListPage result = (ListPage) object;
		if (this.result != null) {
			if (this.result.status.success)
				if (mode >= 0) {
					intent = new Intent(context, cn.zhui.client2821106.BaseActivity.class);
					intent.putExtra("ListInfo", this.result);
					intent.putExtra("ActionItem", request);
					intent.putExtra("ZID", request.zid);
					intent.putExtra("ActionID", request.actionId);
					intent.putExtra("SourceID", request.sourceId);
					intent.putExtra("ActionParam", request.actionParam);
					intent.putExtra("InnerItem", item);
					if (!request.keepHistory)
						intent.setFlags(0x40000000);
					if (mode == 0)
						context.startActivity(intent);
					else
					if (mode == 1)
						((Activity) context).startActivityForResult(intent, 0xeb4a);
				} else {
					CListView list = new CListView(context);
					list.setLayoutParams(layoutParams);
					// The cast requires the context to be a BaseActivity; the list is set up with
					// the original request and the fetched page.
					list.setup((BaseActivity) context, request, this.result);
					container.addView(list);
				}
			else
				ActionNavigator.showError((Activity) context, this.result.status.message, this.result.status);
		} else
			ActionNavigator.showError((Activity) context, context.getString(R.string.message_network_error), null);
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
