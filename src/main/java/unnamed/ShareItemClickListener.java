/*
 * Handles a tap on a share option. It blocks types 1 and 2 with a notice when the required app is
 * reported as not installed. Otherwise it creates and shows a loading dialog and starts the share
 * request for that position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.ShareActivity;

public final class ShareItemClickListener
	implements AdapterView.OnItemClickListener
{

	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity shareactivity)
	{
		super();
		activity = shareactivity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// Types 1 and 2 need the WeChat app to be installed
		if((((ShareItem) ShareActivity.getShareItems(activity).get(i)).type == 1 ||
		  ((ShareItem) ShareActivity.getShareItems(activity).get(i)).type == 2) &&
		  MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())
		{
			ShareActivity.showNotice(activity, activity, activity.getString(R.string.wechat_missing));
			return;
		}
		ShareActivity.setLoadingDialog(activity, LoadingDialog.create(activity));
		ShareActivity.getLoadingDialog(activity).show();
		(new Thread(new ShareRequestTask(this, i))).start();
	}
}
