/*
 * Performs one share request on a background thread, guarded by the activity's sharing flag. It
 * builds the share URL from the serialized action, title, share type, image URL and description,
 * and stores the parsed result on the activity. On success it opens BaseActivity and finishes. On
 * a reported failure or an exception, it dismisses the loading dialog, clears the flag and posts a
 * notice runnable.
 */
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

    ShareRequestTask(ShareItemClickListener itemListener, int position)
    {
        super();
        listener = itemListener;
        this.position = position;
    }

    public final void run()
    {
        try {
            // When the flag is already set, run returns at once and does nothing else.
            if(!ShareActivity.isSharing(listener.activity))
            {
                // The flag stays true on success because the activity finishes; both other paths
                // reset it to false.
                ShareActivity.setSharing(listener.activity, true);
                ShareActivity shareactivity = listener.activity;
                Context context = listener.activity.getBaseContext();
                String action = ShareActivity.getShareAction(listener.activity).serialize();
                String title = ShareActivity.getShareTitle(listener.activity);
                int shareType = ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).type;
                String imageUrl = ShareActivity.getShareImageUrl(listener.activity);
                String description = ShareActivity.getShareDescription(listener.activity);
                // Text values are URL-encoded, but shareType is numeric and appended as is: type 2
                // gives "&sharetype=2".
                String url = (new StringBuilder(String.valueOf(ApiParams.getBaseUrl(context, "")))).append("/content/share2aiidnew.").append(ApiParams.ext).append("?").append("ActionItem=").append(URLEncoder.encode(action)).append("&title=").append(URLEncoder.encode(title)).append("&sharetype=").append(shareType).append("&imgurl=").append(URLEncoder.encode(imageUrl)).append("&description=").append(URLEncoder.encode(description)).append(ApiParams.getCommonParams(context)).toString();
                ActionData result = new ActionData(HttpClient.request(context, url, 0, true, false));
                ShareActivity.setShareResult(shareactivity, result);
                if(ShareActivity.getShareResult(listener.activity).status.success)
                {
                    Intent intent = new Intent(listener.activity.getBaseContext(), BaseActivity.class);
                    ListItem item = new ListItem();
                    // BaseActivity receives an otherwise empty ListItem with actionType 3, plus
                    // the whole share result and the share type.
                    item.actionType = 3;
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ApiFormShowList", ShareActivity.getShareResult(listener.activity));
                    intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(listener.activity).get(position)).type);
                    listener.activity.startActivity(intent);
                    ShareActivity.getLoadingDialog(listener.activity).dismiss();
                    listener.activity.finish();
                } else {
                    ShareActivity.getLoadingDialog(listener.activity).dismiss();
                    ShareActivity.setSharing(listener.activity, false);
                    // The runnable posted here shows the status message from the failed result,
                    // whatever its name says.
                    ShareActivity.getHandler(listener.activity).post(new ShareSuccessRunnable(this));
                }
            }
        } catch(Exception e) {
            ShareActivity.getLoadingDialog(listener.activity).dismiss();
            ShareActivity.setSharing(listener.activity, false);
            // The exception goes into the runnable, which later shows its message.
            ShareActivity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));
            e.printStackTrace();
        }
    }
}
