package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask
    implements Runnable
{

    final ShareItemClickListener listener;
    private int position;

    ShareRequestTask(ShareItemClickListener itemListener, int i)
    {
        super();
        listener = itemListener;
        position = i;
    }

    public final void run()
    {
        boolean flag = true;
        try {
            if(!ShareActivity.isSharing(listener.activity))
            {
                ShareActivity.setSharing(listener.activity, flag);
                ShareActivity shareactivity = listener.activity;
                Context context = listener.activity.getBaseContext();
                String s3 = ShareActivity.getShareAction(listener.activity).serialize();
                String s = ShareActivity.getShareTitle(listener.activity);
                int i = ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).type;
                String s1 = ShareActivity.getShareImageUrl(listener.activity);
                String s2 = ShareActivity.getShareDescription(listener.activity);
                String s4 = (new StringBuilder(String.valueOf(ApiParams.getBaseUrl(context, "")))).append("/content/share2aiidnew.").append(ApiParams.ext).append("?").append("ActionItem=").append(URLEncoder.encode(s3)).append("&title=").append(URLEncoder.encode(s)).append("&sharetype=").append(i).append("&imgurl=").append(URLEncoder.encode(s1)).append("&description=").append(URLEncoder.encode(s2)).append(ApiParams.getCommonParams(context)).toString();
                ActionData actiondata1 = new ActionData(HttpClient.request(context, s4, 0, true, false));
                ShareActivity.setShareResult(shareactivity, actiondata1);
                if(ShareActivity.getShareResult(listener.activity).status.success)
                {
                    Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
                    ListItem listitem1 = new ListItem();
                    listitem1.actionType = 3;
                    intent.putExtra("ActionItem", listitem1);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(listener.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).type);
                    listener.activity.startActivity(intent);
                    ShareActivity.getLoadingDialog(listener.activity).dismiss();
                    listener.activity.finish();
                } else {
                    ShareActivity.getLoadingDialog(listener.activity).dismiss();
                    ShareActivity.setSharing(listener.activity, false);
                    ShareActivity.getHandler(listener.activity).post(new ShareSuccessRunnable(this));
                }
            }
        } catch(Exception e) {
            ShareActivity.getLoadingDialog(listener.activity).dismiss();
            ShareActivity.setSharing(listener.activity, false);
            ShareActivity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }
}
